// Stand-in for an ads SDK's binder event handle; only the members the fragments call.
package unnamed;

import android.os.IInterface;

public interface EventHandle extends IInterface {}
