// Stand-in for a dependency-injection provider of a Context; only the members the fragments call.
package unnamed;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
