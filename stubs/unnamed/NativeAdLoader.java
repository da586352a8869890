// Stand-in for the ad service's native ad loader (the Google Mobile Ads SDK's AdLoader): no network is reached, every load delivers one plain test ad.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    public interface Listener {
        void onAdLoaded(NativeAdData ad);

        /** unmount: the loader is destroyed and its ad released. */
        void onRelease(boolean unmount);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private Listener listener;
    private NativeAdData ad;

    public void setListener(Listener listener) { this.listener = listener; }

    /** Like a real load, the ad arrives later on the main thread, not within this call. */
    public void loadAd() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void reload() { loadAd(); }

    public boolean isLoaded() { return ad != null; }

    /** Cancels a pending load and releases the ad. */
    public void destroy() {
        handler.removeCallbacks(deliver);
        ad = null;
        if (listener != null) listener.onRelease(true);
    }

    private void deliver() {
        ad = new NativeAdData(null, "Test ad", "This is a test ad: no ad network is reached.", null, null,
                "Open test ad");
        if (listener != null) listener.onAdLoaded(ad);
    }
}
