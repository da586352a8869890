/*
 * Constants copying layout resource ids, so ad code can name them from this package; the private
 * constructor blocks instances.
 */
package unnamed;

import com.continuum.countdown.daycounter.R;

/** The ad view's layouts: the loading shimmers and the two native ad layouts. */
public final class AdLayouts {
    public static final int shimmer_banner_ly = R.layout.shimmer_banner_ly;
    public static final int shimmer_large_ly = R.layout.shimmer_large_ly;
    public static final int google_unified_native_ad = R.layout.google_unified_native_ad;
    public static final int admob_unified = R.layout.admob_unified;

    private AdLayouts() {}
}
