// Stand-in for an ads SDK's binder load listener; only the members the fragments call.
package unnamed;

import android.os.RemoteException;

public interface LoadListener {
  void onFailedWithError(ErrorParcel error) throws RemoteException;

  void onFailed(int code) throws RemoteException;
}
