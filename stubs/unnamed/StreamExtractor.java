// Stand-in for a media library's progressive-download extractor interface; only the members the fragments call.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface StreamExtractor {
    void init(DataSource dataSource, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output)
            throws IOException;

    void adjustExtractor();

    void release();

    void seek(long position, long timestampUs);

    int read(PositionHolder positionHolder) throws IOException;

    long getPosition();
}
