// Stand-in for an ads SDK's binder listener handle; only the members the fragments call.
package unnamed;

import android.os.IInterface;

public interface ListenerHandle extends IInterface {}
