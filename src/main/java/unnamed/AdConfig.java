/*
 * A process-wide singleton that hands out ad loaders; getInstance always returns the same object,
 * built eagerly when the class loads.
 */
package unnamed;

/** The app's ad settings: which native ad loader its ad views load from. */
public class AdConfig {
    private static final AdConfig instance = new AdConfig();

    public static AdConfig getInstance() {
        return instance;
    }

    /**
     * A new loader for one ad view: each view sets its own listener on it and destroys it when
     * detached, so views never share one.
     */
    public NativeAdLoader getNativeAdLoader() {
        return new NativeAdLoader();
    }
}
