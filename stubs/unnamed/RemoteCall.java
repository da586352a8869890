// Stand-in for an ads SDK's remote call (its one method, invoke, runs the call on a target); only the members the fragments call.
package unnamed;

import android.os.RemoteException;

public interface RemoteCall {
  void invoke(Object target) throws RemoteException;
}
