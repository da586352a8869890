/*
 * Groups named int constants with no instance state. Each is static final with a constant
 * initializer, so the compiler inlines the value into every class that reads it. Changing a value
 * here therefore reaches only callers that are recompiled.
 */
package unnamed;

public final class AttrIds {
    public static final int alpha = 0x7f03002f;
    public static final int font = 0x7f0301bf;
    public static final int fontProviderAuthority = 0x7f0301c1;
    public static final int fontProviderCerts = 0x7f0301c2;
    public static final int fontProviderFetchStrategy = 0x7f0301c3;
    public static final int fontProviderFetchTimeout = 0x7f0301c4;
    public static final int fontProviderPackage = 0x7f0301c5;
    public static final int fontProviderQuery = 0x7f0301c6;
    public static final int fontProviderSystemFontFamily = 0x7f0301c7;
    public static final int fontStyle = 0x7f0301c8;
    public static final int fontVariationSettings = 0x7f0301c9;
    public static final int fontWeight = 0x7f0301ca;
    public static final int lStar = 0x7f030225;
    public static final int nestedScrollViewStyle = 0x7f0302f3;
    public static final int queryPatterns = 0x7f03032d;
    public static final int shortcutMatchRequired = 0x7f03036a;
    public static final int ttcIndex = 0x7f030459;
}
