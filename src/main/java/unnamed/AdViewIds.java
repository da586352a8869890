/*
 * Constants copying the view resource ids of the two native ad layouts, grouped by layout, for the
 * code that fills an ad. Each value is its R.id counterpart, so renaming a view in a layout breaks
 * compilation here rather than failing at lookup. The private constructor blocks instances.
 */
package unnamed;

import com.continuum.countdown.daycounter.R;

/** The ids of the views in the native ad layouts. */
public final class AdViewIds {
    // google_unified_native_ad
    public static final int tempView = R.id.tempView;
    public static final int unified_call_to_action_view = R.id.unified_call_to_action_view;
    public static final int unified_app_icon_view = R.id.unified_app_icon_view;
    public static final int unified_headline_view = R.id.unified_headline_view;
    public static final int unified_ad_stars = R.id.unified_ad_stars;
    public static final int unified_ad_body = R.id.unified_ad_body;
    public static final int unified_ad_price = R.id.unified_ad_price;
    // admob_unified (its body is unified_ad_body too)
    public static final int ad_media = R.id.ad_media;
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_call_to_action = R.id.ad_call_to_action;

    private AdViewIds() {}
}
