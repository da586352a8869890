// Stand-in for an ads SDK's binder stub of the offline utilities creator; only the members the fragments call.
package unnamed;

import android.os.IBinder;

public final class OfflineUtilsCreatorStub {
  /**
   * Always null here; a generated AIDL stub returns a proxy for any non-null binder.
   */
  public static OfflineUtilsCreator asInterface(IBinder binder) {
    return null;
  }
}
