// Stand-in for a media library's sample stream interface; only the members the fragments call.
package unnamed;

import java.io.IOException;

public interface MediaSampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int skipData(long positionUs);

    int readData(FormatSlot formatHolder, InputBuffer buffer, int readFlags);
}
