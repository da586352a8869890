/*
 * Callback interface whose implementations expose asBinder through IInterface. Every method
 * declares RemoteException, so callers must handle a failed remote call. Most methods carry no
 * data; the others pass an int code, strings, error parcels, extra data or handles.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceListener extends IInterface {
  /**
   * Reports a failure as an int code together with its text.
   */
  void onCommandError(int code, String text) throws RemoteException;
  void onFinish() throws RemoteException;
  void onStart() throws RemoteException;
  void onResultA(ErrorParcel error) throws RemoteException;
  void onResultB(ListenerHandle handle) throws RemoteException;
  void onUpdate() throws RemoteException;
  void onBack() throws RemoteException;
  void onDone() throws RemoteException;
  void onResultC(ErrorParcel error) throws RemoteException;
  void onResultD(ExtraData data) throws RemoteException;
  void onText(String text) throws RemoteException;
  void onEvent(EventHandle handle, String name) throws RemoteException;
  void onClose() throws RemoteException;
  void onLoad() throws RemoteException;
  void onPause() throws RemoteException;
  void onResume() throws RemoteException;
  void onCode(int code) throws RemoteException;
  void onPair(String s1, String s2) throws RemoteException;
  void onShow() throws RemoteException;
  void onProgress(int progress) throws RemoteException;
  void onReady() throws RemoteException;
}
