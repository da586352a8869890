// Stand-in for an SDK's holder of a Context; only the members the fragments call.
package unnamed;

import android.content.Context;

public class ContextHolder {
    public ContextHolder(Context context) {
    }
}
