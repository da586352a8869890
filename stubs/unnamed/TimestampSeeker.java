// Stand-in for a media library's timestamp search interface of binary-search seeking; only the members the fragments call.
package unnamed;

import java.io.IOException;

public interface TimestampSeeker {
    void reset();

    TimestampSearchResult seek(ExtractorInput input, long targetTimestamp) throws IOException;
}
