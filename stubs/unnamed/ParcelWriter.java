// Stand-in for an ads SDK's field-by-field parcel writer; only the members the fragments call.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelWriter {
  public static int beginObject(Parcel parcel) {
    return parcel.dataPosition();
  }

  public static void writeBoolean(Parcel parcel, int id, boolean value) {}

  public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean allowNull) {}

  public static void finishObject(Parcel parcel, int start) {}
}
