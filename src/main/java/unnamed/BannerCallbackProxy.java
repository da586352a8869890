/*
 * Sends banner callback events to a remote binder object. Each method takes a parcel from
 * obtainParcel, writes its argument and passes it to the RemoteProxy base with a fixed transaction
 * code. The codes are 1 for object, 2 for text, 3 for error and 4 for adapter, and they must match
 * the numbering the receiving side uses.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BannerCallbackProxy extends RemoteProxy implements ClientCallbacks {
    public BannerCallbackProxy(IBinder binder) {
        // The descriptor string names the interface that the remote side checks each transaction
        // against.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final void onObjectReceived(ObjectHandle handle) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // The handle is written as an interface binder, so the receiver gets a reference to it,
        // not a copy of its data.
        ParcelHelper.writeInterface(parcel, handle);
        this.send(1, parcel);
    }

    @Override
    public final void onText(String text) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(text);
        this.send(2, parcel);
    }

    @Override
    public final void onAdapterReceived(AdapterHandle handle) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeInterface(parcel, handle);
        this.send(4, parcel);
    }

    @Override
    public final void onErrorReceived(ErrorParcel error) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, error);
        // Errors use code 3 even though this method is declared after the adapter callback, which
        // uses 4.
        this.send(3, parcel);
    }
}
