// Stand-in for a media library's device information holder; only the members the fragments call.
package unnamed;

public final class PlatformInfo {
    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;
}
