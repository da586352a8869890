// Stand-in for an ads SDK's offline utilities creator; only the members the fragments call.
package unnamed;

import android.os.RemoteException;

public interface OfflineUtilsCreator {
  OfflineUtils create(WrappedRef context, LoaderConfig config, int version) throws RemoteException;
}
