// Stand-in for an ads SDK's base binder proxy; only the members the fragments call.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteProxy {
  private final IBinder binder;

  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
  }

  public IBinder asBinder() {
    return binder;
  }

  protected Parcel obtainParcel() {
    return Parcel.obtain();
  }

  protected void send(int code, Parcel parcel) {}
}
