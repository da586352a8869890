// Stand-in for an ads SDK's parcel-writing helper; only the members the fragments call.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
  public static void writeInterface(Parcel parcel, IInterface value) {}

  public static void writeParcelable(Parcel parcel, ErrorParcel value) {}
}
