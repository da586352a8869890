// Stand-in for a media library's factory of container extractors; only the members the fragments call.
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    default Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createExtractors();
    }
}
