/*
 * A BroadcastReceiver that, on every broadcast it gets, asks CountdownHelper whether a network is
 * available and passes the answer to the Listener given at construction. It never reads the intent
 * itself.
 */
package com.example.date_countdown.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CountdownHelper;

/** On each connectivity broadcast, tells its listener whether the device is connected. */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Listener listener;

    public NetworkChangeReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onNetworkChanged(CountdownHelper.isNetworkAvailable(context));
    }

    public interface Listener {
        void onNetworkChanged(boolean isConnected);
    }
}
