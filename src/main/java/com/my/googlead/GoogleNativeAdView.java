/*
 * Shows one native ad inside a RelativeLayout. loadAd records the host activity and shows a
 * shimmer placeholder. It then sets a listener on the NativeAdLoader that binds each loaded ad
 * into one of two layouts, starts a one-minute refresh loop, and registers a connectivity receiver
 * that retries when the loader holds no ad. The shimmer, a bound ad and the collapsed state each
 * replace the view's children, so at most one is present after each step, sized from the height
 * and margin fields. The listener's unmount release removes the receiver and the refresh loop, and
 * detaching from the window destroys the loader.
 */
package com.my.googlead;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.AdLayouts;
import unnamed.AdViewIds;
import unnamed.AdsChecker;
import unnamed.ConnectivityReceiver;
import unnamed.NativeAdData;
import unnamed.NativeAdLoader;

public class GoogleNativeAdView extends RelativeLayout {
    public Activity activity;
    /**
     * A height of 0, the default, adds children with default layout params and ignores the
     * margins; a positive height gives full width, that height in pixels and all four margins.
     */
    public int height, marginLeft, marginTop, marginRight, marginBottom;
    public AdsChecker networkChecker;
    public NativeAdLoader adLoader;
    public AdCallback callback;
    /**
     * Created on the constructing thread, normally the main thread, so refresh runs are posted
     * back to that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Holds the repeating refresh task so it can repost itself and be removed in onRelease.
     */
    public Runnable refreshRunnable;
    public ConnectivityReceiver connectivityReceiver = null;

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNetworkChecker(context);
    }

    public final void addShimmer(boolean unified) {
        if (networkChecker.shouldHideAds()) return;

        // The placeholder is added only to an empty view and only while connected, so it never
        // stacks on an ad already shown or on an earlier shimmer.
        if (getChildCount() == 0 && ConnectivityReceiver.isConnected(getContext())) {
            View shimmer;
            // unified selects the banner shimmer and otherwise the large one, matching the layout
            // the ad is later bound into; activity must already be set, which loadAd does first.
            if (unified) {
                shimmer = activity.getLayoutInflater().inflate(AdLayouts.shimmer_banner_ly, null);
            } else {
                shimmer = activity.getLayoutInflater().inflate(AdLayouts.shimmer_large_ly, null);
            }
            if (height > 0) {
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        height
                );
                layoutParams.leftMargin = marginLeft;
                layoutParams.topMargin = marginTop;
                layoutParams.rightMargin = marginRight;
                layoutParams.bottomMargin = marginBottom;
                addView(shimmer, layoutParams);
            } else {
                addView(shimmer);
            }
        }
    }

    public final void initNetworkChecker(Context context) {
        networkChecker = new AdsChecker(context);
    }

    public void bindUnifiedAd(NativeAdData nativeAd) {
        if (nativeAd == null) return;

        // Clears the shimmer or the previous ad so the new ad view becomes the only child.
        removeAllViews();

        NativeAdView unifiedNativeAdView = (NativeAdView) LayoutInflater
                .from(getContext())
                .inflate(AdLayouts.google_unified_native_ad, this, false);

        if (height > 0) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    height
            );
            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = marginTop;
            layoutParams.rightMargin = marginRight;
            layoutParams.bottomMargin = marginBottom;
            addView(unifiedNativeAdView, layoutParams);
        } else {
            addView(unifiedNativeAdView);
        }

        //hide placeHolder
        View tempView = unifiedNativeAdView.findViewById(AdViewIds.tempView);

        View cta = unifiedNativeAdView.findViewById(AdViewIds.unified_call_to_action_view);
        cta.setVisibility(View.VISIBLE);
        // Once real content arrives, the call-to-action is shown and tempView is hidden.
        tempView.setVisibility(View.GONE);

        ImageView appIcon = unifiedNativeAdView.findViewById(AdViewIds.unified_app_icon_view);
        // The backgrounds the layout gave these views are cleared before the ad content is set.
        appIcon.setBackground(null);
        unifiedNativeAdView.setIconView(appIcon);

        View headline = unifiedNativeAdView.findViewById(AdViewIds.unified_headline_view);
        headline.setBackground(null);
        unifiedNativeAdView.setHeadlineView(headline);

        View ratingBar = unifiedNativeAdView.findViewById(AdViewIds.unified_ad_stars);
        ratingBar.setBackground(null);
        unifiedNativeAdView.setStarRatingView(ratingBar);

        // Asset views are registered on the NativeAdView so the ad SDK can track impressions and
        // clicks on them.
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(AdViewIds.unified_ad_body));
        unifiedNativeAdView.setCallToActionView(cta);
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(AdViewIds.unified_ad_price));

        // A missing icon, or one without a drawable, hides the icon view with GONE, which frees
        // its space.
        NativeAdData.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Drawable drawable = icon.getDrawable();
            if (drawable != null) {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(drawable);
            } else {
                unifiedNativeAdView.getIconView().setVisibility(View.GONE);
            }
        } else {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        }

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing text fields use INVISIBLE, so they keep their space and the layout does not
        // shift.
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        // The body gets two lines only when both rating and price are absent; for example, an ad
        // with a price but no rating gets one body line.
        if (nativeAd.getStarRating() == null && nativeAd.getPrice() == null) {
            ((TextView) unifiedNativeAdView.getBodyView()).setMaxLines(2);
        } else {
            ((TextView) unifiedNativeAdView.getBodyView()).setMaxLines(1);
        }

        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The ad is attached only after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);

        // Notifies the callback, if one is set, after the ad view is in place.
        if (callback != null) callback.onAdRendered();
    }

    public void bindAdMobAd(NativeAdData nativeAd) {
        if (nativeAd == null) return;

        removeAllViews();
        final NativeAdView adView = (NativeAdView) LayoutInflater
                .from(getContext())
                .inflate(AdLayouts.admob_unified, this, false);

        if (height > 0) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    height
            );
            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = marginTop;
            layoutParams.rightMargin = marginRight;
            layoutParams.bottomMargin = marginBottom;
            addView(adView, layoutParams);
        } else {
            addView(adView);
        }

        // Unlike the unified layout, this one has a MediaView for the main image or video and no
        // rating or price views.
        MediaView mediaView = adView.findViewById(AdViewIds.ad_media);
        mediaView.setBackground(null);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        View appIcon = adView.findViewById(AdViewIds.ad_app_icon);
        appIcon.setBackground(null);
        View headline = adView.findViewById(AdViewIds.ad_headline);
        headline.setBackground(null);

        adView.setIconView(appIcon);
        adView.setHeadlineView(headline);

        adView.setBodyView(adView.findViewById(AdViewIds.unified_ad_body));
        adView.setCallToActionView(adView.findViewById(AdViewIds.ad_call_to_action));

        NativeAdData.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Drawable drawable = icon.getDrawable();
            if (drawable != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(drawable);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Only this layout hides the call-to-action when the ad has none; the unified layout
        // always shows it.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        adView.setNativeAd(nativeAd);

        if (callback != null) callback.onAdRendered();
    }

    public final void scheduleRefresh() {
        // Each run loads a new ad only while the host activity exists and its window is shown. It
        // then reposts itself, so the loop runs every 60000 ms until it is removed in onRelease.
        refreshRunnable = () -> {
            if (activity != null && !activity.isDestroyed() && activity.getWindow().getDecorView().getRootView().isShown()) {
                if (adLoader != null) {
                    adLoader.loadAd();
                }
            }
            handler.postDelayed(refreshRunnable, 60000); // Reschedule for next minute
        };

        // The first run comes one minute after this call; nothing is loaded immediately.
        handler.postDelayed(refreshRunnable, 60000); // 1 minute
    }

    /**
     * Loads an ad.
     *
     * @param activity - activity that hosts this view
     * @param ads      - loader that delivers the native ad
     * @param unified  - whether the ad is shown in the unified layout or in the AdMob layout
     */
    public void loadAd(Activity activity, NativeAdLoader ads, boolean unified) {

        // Stored before addShimmer, which inflates through the activity.
        this.activity = activity;

        try {
            addShimmer(unified);

            // This method never asks the loader for an ad itself; requests come from the refresh
            // loop and the connectivity receiver below.
            this.adLoader = ads;
            this.adLoader.setListener(new NativeAdLoader.Listener() {
                @Override
                public void onAdLoaded(NativeAdData ad) {
                    try {
                        // A null ad means no ad was delivered.
                        if (ad != null) {
                            if (unified) {
                                bindUnifiedAd(ad);
                            } else {
                                bindAdMobAd(ad);
                            }
                        } else {
                            // The view collapses only when ads must be hidden: it goes GONE, loses
                            // its children and has its height reset to wrap content. Otherwise the
                            // shimmer stays in place.
                            if (networkChecker.shouldHideAds()) {
                                setVisibility(GONE);
                                removeAllViews();
                                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                invalidate();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRelease(boolean unmount) {
                    // Only an unmount release tears things down; any other release leaves the
                    // receiver and the refresh loop active.
                    if (unmount) {
                        try {
                            if (connectivityReceiver != null) {
                                getContext().unregisterReceiver(connectivityReceiver);
                            }
                            // Removing refreshRunnable ends the one-minute loop, since the
                            // runnable reposts itself.
                            handler.removeCallbacks(refreshRunnable);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            scheduleRefresh();


            // On each connectivity broadcast while the activity is shown, the view becomes visible
            // again. If the loader holds no ad, the view is reset to a shimmer and a load is
            // requested, which also undoes the collapse from onAdLoaded.
            connectivityReceiver = new ConnectivityReceiver(() -> {
                if (activity != null && !activity.isDestroyed() && activity.getWindow().getDecorView().getRootView().isShown()) {
                    setVisibility(VISIBLE);
                    if (adLoader != null && !adLoader.isLoaded()) {
                        // Clearing the children first lets addShimmer pass its empty-view check.
                        removeAllViews();
                        addShimmer(unified);
                        adLoader.loadAd();
                    }
                }
            });
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // A receiver is registered on every loadAd call and removed only in the listener's
            // unmount release.
            activity.registerReceiver(connectivityReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reloadAd() {
        // While ads are hidden, no reload is requested.
        if (networkChecker.shouldHideAds()) {
            return;
        }
        try {
            if (adLoader != null) {
                adLoader.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            if (adLoader != null) {
                // Only the loader is destroyed here; the refresh loop and the receiver are removed
                // through onRelease.
                adLoader.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Used directly as a pixel size in LayoutParams and read only when a child is added, so it
     * must be set before loadAd.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * Called after either bind method has added the ad view and attached the ad.
     */
    public interface AdCallback {
        void onAdRendered();
    }


}
