// Stand-in for a media library's container extractor interface; only the members the fragments call.
package unnamed;

import java.io.IOException;

public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);
}
