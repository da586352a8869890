/*
 * Holds one ClientInfo until invoke submits it to the client object passed in.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Passes the stored {@link ClientInfo} to {@link RemoteService#submitClientInfo(ClientInfo)}.
 */
public final class RemoteCallOperation implements RemoteCall {
  public final ClientInfo clientInfo;

  public RemoteCallOperation(ClientInfo info) {
    clientInfo = info;
  }

  /**
   * The client must be a RemoteService, or the cast throws ClassCastException; a RemoteException
   * from the call propagates.
   */
  @Override
  public final void invoke(final Object client) throws RemoteException {
    ((RemoteService) client).submitClientInfo(clientInfo);
  }
}
