/*
 * Relays an ad load failure to a ServiceListener: onFailure logs the mediation listener's class
 * name with the error's code, message and domain, then reports the error to the adapter in three
 * calls in a fixed order.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationFailureHandler implements AdListener {

  public final ServiceListener adapter;
  public final MediationListener mediationListener;

  /**
   * Creates a {@link MediationFailureHandler} that reports load failures of the given
   * {@code mediationListener} to the given {@code adapter}.
   */
  public MediationFailureHandler(
      MediationHost customEventInitializer,
      ServiceListener adapter,
      MediationListener mediationListener) {
    this.adapter = adapter;
    this.mediationListener = mediationListener;
  }

  // -------------- AdListener implementation ----------------

  @Override
  public final void onFailure(ErrorInfo errorInfo) {
    try {
      AdLogger.log(
          mediationListener.getClass().getCanonicalName()
              + "failed to load mediation ad: ErrorCode = "
              + errorInfo.getCode()
              + ". ErrorMessage = "
              + errorInfo.getMessage()
              + ". ErrorDomain = "
              + errorInfo.getDomain());

      // The three calls run in order; if one throws RemoteException, the rest are skipped and the
      // exception is logged with an empty message.
      adapter.onResultA(errorInfo.toStatusError());
      adapter.onCommandError(errorInfo.getCode(), errorInfo.getMessage());
      adapter.onProgress(errorInfo.getCode());
    } catch (RemoteException e) {
      AdLogger.logError("", e);
    }
  }

}
