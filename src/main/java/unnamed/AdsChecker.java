/*
 * Wraps a context and, on each call, asks ConnectivityReceiver's connectivity check whether ad
 * views should stay hidden.
 */
package unnamed;

import android.content.Context;

/** Tells the ad views whether to show ads at all. */
public class AdsChecker {
    private final Context context;

    public AdsChecker(Context context) {
        this.context = context;
    }

    /** True while the device has no connection. */
    public boolean shouldHideAds() {
        return !ConnectivityReceiver.isConnected(context);
    }
}
