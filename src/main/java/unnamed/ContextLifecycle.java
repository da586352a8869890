package unnamed;

import android.content.Context;

/** Interface for handling Context lifecycle events. */
public interface ContextLifecycle {
    /**
     * Each lifecycle callback receives the Context the event concerns.
     */
    void onStart(Context context);

    void onStop(Context context);

    void onDestroy(Context context);
}
