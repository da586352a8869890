/*
 * Sets up the application. It keeps itself in a static field from attachBaseContext on,
 * initializes AppServices and then the component in onCreate, and passes memory-pressure callbacks
 * on to Glide's caches.
 */
package com.example.date_countdown;

import android.content.Context;

import com.bumptech.glide.Glide;

import unnamed.AppComponent;
import unnamed.AppServices;
import unnamed.BaseApplication;

public class CountDownApplication extends BaseApplication {
    public static CountDownApplication instance;
    public AppComponent component;

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Set at the earliest callback, so getContext works from attachBaseContext onward.
        instance = this;
    }

    public AppComponent getComponent() {
        // The first call builds the component; later calls refresh it and return the same
        // instance.
        if (component == null) {
            component = new AppComponent(this);
        } else {
            component.refresh();
        }
        return component;
    }

    public final void initialize() {
        AppServices.getInstance().init(this);
        getComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(getContext()).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(getContext()).trimMemory(level);
    }
}
