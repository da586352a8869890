// Stand-in for an ads SDK's base parcelable class; only the members the fragments call.
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
