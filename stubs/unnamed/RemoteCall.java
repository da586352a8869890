// Stand-in for an ads SDK's remote call (the fragments name its one method invoke or execute); only the members the fragments call.
package unnamed;

import android.os.RemoteException;

public interface RemoteCall {
  default void invoke(Object target) throws RemoteException {}

  default void execute(Object target) throws RemoteException {}
}
