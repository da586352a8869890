/*
 * A BroadcastReceiver that ignores the intent and runs the Runnable given at construction. The
 * static isConnected forwards to CountdownHelper's network check, so callers need no receiver
 * instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Runs its action on each connectivity broadcast it is registered for. */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final Runnable onChange;

    public ConnectivityReceiver(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onChange.run();
    }

    public static boolean isConnected(Context context) {
        return CountdownHelper.isNetworkAvailable(context);
    }
}
