/*
 * Callback interface whose implementations expose asBinder through IInterface; every method
 * declares RemoteException, so callers must handle a failed remote call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ClientCallbacks extends IInterface {
  void onErrorReceived(ErrorParcel error) throws RemoteException;
  void onAdapterReceived(AdapterHandle handle) throws RemoteException;
  void onText(String s) throws RemoteException;
  void onObjectReceived(ObjectHandle handle) throws RemoteException;
}
