package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderFlagParcel extends ParcelableBase {
   public static final Parcelable.Creator<BinderFlagParcel> CREATOR = new BinderFlagParcelCreator();
   public final boolean enabled;
   public final IBinder binder;

   public BinderFlagParcel(boolean enabled, IBinder binder) {
      this.enabled = enabled;
      this.binder = binder;
   }

   public final ConnectionService getBinderAsInterface() {
      if (this.binder == null) {
         return null;
      } else {
         IBinder binder = this.binder;
         return ConnectionStub.asInterface(binder);
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel);
      boolean enabled = this.isEnabled();
      ParcelWriter.writeBoolean(parcel, 1, enabled);
      IBinder binder = this.binder;
      ParcelWriter.writeBinder(parcel, 2, binder, false);
      ParcelWriter.finishObject(parcel, start);
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
