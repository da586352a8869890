package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback interface. Each call can fail with RemoteException when the remote side is
 * unavailable.
 */
public interface ClientCallbacks extends IInterface {
  void onError(ErrorParcel error) throws RemoteException;
  void onCallback(RemoteCallback callback) throws RemoteException;
  void onText(String s) throws RemoteException;
  void onObject(WrappedRef ref) throws RemoteException;
}
