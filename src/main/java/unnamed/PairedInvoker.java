/*
 * Remote call that passes its two stored strings, in order, to the receive method of the
 * PairReceiver it is given; a RemoteException from receive goes to the caller.
 */
package unnamed;

import android.os.RemoteException;

public final class PairedInvoker implements RemoteCall {
   public final String first;
   public final String second;

   public PairedInvoker(String first, String second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void invoke(Object o) throws RemoteException {
      String first = this.first;
      String second = this.second;
      ((PairReceiver) o).receive(first, second);
   }
}
