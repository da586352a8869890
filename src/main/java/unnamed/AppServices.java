/*
 * Singleton holding the Application passed to init; the field stays null until init is called.
 * getNativeAdLoader forwards to AdConfig, so each call yields a new loader.
 */
package unnamed;

import android.app.Application;

/** Keeps the application for the app's services. */
public class AppServices {
    private static final AppServices instance = new AppServices();
    public Application application;

    public static AppServices getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /** The native ad loader for one ad view: AdConfig's loader, handed on. */
    public NativeAdLoader getNativeAdLoader() {
        return AdConfig.getInstance().getNativeAdLoader();
    }
}
