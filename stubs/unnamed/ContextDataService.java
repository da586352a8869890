// Stand-in for an SDK's context data service; only the members the fragments call.
package unnamed;

import android.content.Context;

public class ContextDataService {
    public ContextDataService(Context context, HttpClient client, Object source, String key,
            ContextDataDecoder decoder, Object extra) {
    }
}
