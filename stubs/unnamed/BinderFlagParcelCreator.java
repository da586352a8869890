// Stand-in for an ads SDK's parcel creator for the binder-flag parcel; only the members the fragments call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BinderFlagParcelCreator implements Parcelable.Creator<BinderFlagParcel> {
  @Override
  public BinderFlagParcel createFromParcel(Parcel in) {
    return new BinderFlagParcel(in.readInt() != 0, in.readStrongBinder());
  }

  @Override
  public BinderFlagParcel[] newArray(int size) {
    return new BinderFlagParcel[size];
  }
}
