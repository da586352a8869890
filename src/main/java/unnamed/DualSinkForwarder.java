/*
 * Sends one error to a primary holder first, then to an optional remote listener twice: once with
 * the whole error and once with only its code. Each remote call has its own try block, so a
 * RemoteException from the first is logged and the second call still runs. The primary call has no
 * guard, so an exception there stops the rest.
 */
package unnamed;

import android.os.RemoteException;

public final class DualSinkForwarder implements ErrorSink {
    public final SessionHolder primary;
    public final LoadListener secondary;

    public DualSinkForwarder(SessionHolder primary, LoadListener secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void dispatch(ErrorParcel metadata) {
        primary.onError(metadata);
        // When secondary is null, only the primary holder is told about the error.
        if (secondary != null) {
            try {
                secondary.onFailedWithError(metadata);
            } catch (RemoteException e) {
                LogUtil.logError("#007 Could not call remote method.", e);
            }
        }

        if (secondary != null) {
            try {
                secondary.onFailed(metadata.code);
            } catch (RemoteException e) {
                LogUtil.logError("#007 Could not call remote method.", e);
            }
        }

    }
}
