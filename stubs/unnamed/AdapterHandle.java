// Stand-in for an ads SDK's binder adapter handle; only the members the fragments call.
package unnamed;

import android.os.IInterface;

public interface AdapterHandle extends IInterface {}
