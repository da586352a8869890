/*
 * Parcelable that pairs a boolean flag with an optional binder. writeToParcel writes them as
 * fields 1 and 2 of one framed object, and CREATOR reads them back. getBinderAsInterface returns
 * null when there is no binder and otherwise wraps it through ConnectionStub.asInterface.
 */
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
         // Each call wraps the binder again; the result is not cached.
         return ConnectionStub.asInterface(this.binder);
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObject returns a start position, and finishObject needs it to close this object's
      // frame.
      int start = ParcelWriter.beginObject(parcel);
      // Field numbers 1 and 2 must stay in step with the reading side in BinderFlagParcelCreator.
      ParcelWriter.writeBoolean(parcel, 1, this.isEnabled());
      ParcelWriter.writeBinder(parcel, 2, this.binder, false);
      ParcelWriter.finishObject(parcel, start);
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
