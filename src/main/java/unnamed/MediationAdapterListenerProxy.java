/*
 * Sends mediation adapter listener callbacks to a remote binder object. Each method takes a parcel
 * from obtainParcel, writes its arguments in order and sends them with a fixed transaction code
 * through RemoteProxy; methods with no arguments send an empty parcel. The codes do not follow
 * declaration order: onBack is 1, onDone 2, onProgress 3, onClose 4, onLoad 5, onPause 6 and
 * onResume 8. onCode and onResultD throw a NullPointerException instead of sending anything.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationAdapterListenerProxy extends RemoteProxy implements ServiceListener {
    public MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onCommandError(int code, String message) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // The int is written before the string, and the receiver reads them in that order under
        // code 22.
        parcel.writeInt(code);
        parcel.writeString(message);
        this.send(22, parcel);
    }

    @Override
    public final void onFinish() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // No arguments, so the parcel carries only what obtainParcel put there.
        this.send(20, parcel);
    }

    @Override
    public final void onResultC(ErrorParcel error) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // Same parcelable payload as onResultA; only the code tells them apart, 24 here and 23
        // there.
        ParcelHelper.writeParcelable(parcel, error);
        this.send(24, parcel);
    }

    @Override
    public final void onCode(int code) throws RemoteException {
        // Throws NullPointerException and sends no transaction.
        throw null;
    }

    @Override
    public final void onStart() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // Code 15; codes 13, 15, 16, 18 and 20 to 24 sit apart from the low range of 1 to 11.
        this.send(15, parcel);
    }

    @Override
    public final void onText(String text) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(text);
        this.send(21, parcel);
    }

    @Override
    public final void onUpdate() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(13, parcel);
    }

    @Override
    public final void onBack() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(1, parcel);
    }

    @Override
    public final void onDone() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(2, parcel);
    }

    @Override
    public final void onResultB(ListenerHandle handle) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // The handle goes across as an interface binder under code 16.
        ParcelHelper.writeInterface(parcel, handle);
        this.send(16, parcel);
    }

    @Override
    public final void onProgress(int progress) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeInt(progress);
        // Code 3 carries a single int.
        this.send(3, parcel);
    }

    @Override
    public final void onResultA(ErrorParcel error) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, error);
        // Code 23, one below onResultC, with the same parcelable layout.
        this.send(23, parcel);
    }

    @Override
    public final void onEvent(EventHandle handle, String text) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // The handle is written before the string, so the receiver must read them in that order
        // under code 10.
        ParcelHelper.writeInterface(parcel, handle);
        parcel.writeString(text);
        this.send(10, parcel);
    }

    @Override
    public final void onClose() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(4, parcel);
    }

    @Override
    public final void onLoad() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(5, parcel);
    }

    @Override
    public final void onPause() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(6, parcel);
    }

    @Override
    public final void onResume() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // Code 8; code 7 is not sent by any method in this proxy.
        this.send(8, parcel);
    }

    @Override
    public final void onResultD(ExtraData data) throws RemoteException {
        // Throws NullPointerException without sending.
        throw null;
    }

    @Override
    public final void onPair(String first, String second) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // first is written before second under code 9, and swapping them would swap the values on
        // the receiving side.
        parcel.writeString(first);
        parcel.writeString(second);
        this.send(9, parcel);
    }

    @Override
    public final void onShow() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(18, parcel);
    }

    @Override
    public final void onReady() throws RemoteException {
        Parcel parcel = this.obtainParcel();
        this.send(11, parcel);
    }
}
