// Stand-in for a media library's extractor input interface; only the members the fragments call.
package unnamed;

import java.io.IOException;

public interface ExtractorInput {
    long getPosition();

    long getLength();

    void resetPeekPosition();

    int read(byte[] buffer, int offset, int length) throws IOException;
}
