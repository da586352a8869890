// Stand-in for the Google Mobile Ads SDK's NativeAdView: a FrameLayout that holds the asset views it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.NativeAdData;

public class NativeAdView extends FrameLayout {
    private View iconView, headlineView, bodyView, callToActionView, priceView, starRatingView;
    private MediaView mediaView;
    /**
     * Setting the ad only stores it here; the SDK's NativeAdView also registers the ad's clicks
     * and impressions with its asset views.
     */
    private NativeAdData nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View view) { priceView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { mediaView = view; }

    /** Registers the ad whose assets fill this view's asset views. */
    public void setNativeAd(NativeAdData ad) { nativeAd = ad; }
}
