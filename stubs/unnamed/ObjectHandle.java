// Stand-in for an ads SDK's binder object handle; only the members the fragments call.
package unnamed;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {}
