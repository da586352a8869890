// Stand-in for an ads SDK's remote-or-offline loader; only the members the fragments call.
package unnamed;

import android.os.RemoteException;

public abstract class RemoteLoader {
  public abstract Object loadOffline() throws RemoteException;

  public abstract Object loadWithRemote(ClientFactory factory) throws RemoteException;

  public abstract Object getNullValue();
}
