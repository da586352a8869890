// Stand-in for an ads SDK's binder stub of the connection service; only the members the fragments call.
package unnamed;

import android.os.IBinder;

public final class ConnectionStub {
  /**
   * Returns null for every binder, unlike AIDL stubs.
   */
  public static ConnectionService asInterface(IBinder binder) {
    return null;
  }
}
