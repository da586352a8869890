/*
 * Runs AddEventItemActivity under Robolectric and checks how its GoogleNativeAdView fills in, with
 * connectivity faked through the shadow ConnectivityManager. In the online case the screen is only
 * created at first, so the shimmer placeholder shows. The lifecycle is then driven and the main
 * looper idled, after which a NativeAdView holding the test ad's assets is the single child. The
 * offline case shows that a reload with no active network leaves the view empty. A
 * CONNECTIVITY_ACTION broadcast sent after going online then brings the ad in. Each test sets
 * connectivity before it builds the activity.
 */
package com.my.googlead;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.AddEventItemActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The native ad view on the add screen, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class GoogleNativeAdViewTest {

    /**
     * Assigned by each test from the activity's nativeAdView field; asset() reads through it, so
     * it must be set before any asset lookup.
     */
    private GoogleNativeAdView adView;

    /**
     * Online installs a connected Wi-Fi NetworkInfo as the active network, and offline installs
     * null. Both change the shared application's ConnectivityManager shadow, so the state holds
     * for the rest of the test until set again.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Searches inside the view's first child, which after a load is the inflated NativeAdView;
     * called before that, it would search the shimmer instead.
     */
    private View asset(int id) {
        return adView.getChildAt(0).findViewById(id);
    }

    @Test
    public void onlineShowsTheShimmerThenTheTestAd() {
        setOnline(true);
        // Only create runs here, so the next check sees the view before start and resume.
        ActivityController<AddEventItemActivity> screen = Robolectric.buildActivity(AddEventItemActivity.class).create();
        adView = screen.get().nativeAdView;
        assertEquals(R.id.shimmer_banner, adView.getChildAt(0).getId());

        screen.start().resume().visible();
        // Runs everything queued on the main looper, so work posted during start, resume and
        // visible has finished before the checks.
        shadowOf(getMainLooper()).idle();
        // Exactly one child, so the shimmer is no longer there next to the ad view.
        assertEquals(1, adView.getChildCount());
        assertTrue(adView.getChildAt(0) instanceof NativeAdView);
        TextView headline = (TextView) asset(R.id.unified_headline_view);
        TextView body = (TextView) asset(R.id.unified_ad_body);
        TextView cta = (TextView) asset(R.id.unified_call_to_action_view);
        assertEquals("Test ad", headline.getText().toString());
        assertTrue(body.getText().toString().contains("test ad"));
        assertEquals("Open test ad", cta.getText().toString());
        for (View shown : new View[] {headline, body, cta}) assertEquals(View.VISIBLE, shown.getVisibility());
        // tempView is GONE, while stars and price below are INVISIBLE, so those two still take
        // their layout space.
        assertEquals(View.GONE, asset(R.id.tempView).getVisibility());
        assertEquals(View.INVISIBLE, asset(R.id.unified_ad_stars).getVisibility());
        assertEquals(View.INVISIBLE, asset(R.id.unified_ad_price).getVisibility());
        // The body text is limited to two lines.
        assertEquals(2, body.getMaxLines());
    }

    @Test
    public void offlineShowsNothingUntilAConnectivityBroadcast() {
        setOnline(false);
        // setup runs create through visible in one call, so the first load already happened while
        // offline.
        AddEventItemActivity screen = Robolectric.buildActivity(AddEventItemActivity.class).setup().get();
        adView = screen.nativeAdView;
        // A reload while offline must leave the view with no children at all, not even the
        // shimmer.
        adView.reloadAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, adView.getChildCount());

        setOnline(true);
        // After going online, the connectivity broadcast is what the view must react to; once the
        // looper idles, the test ad has to be in place.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertTrue(adView.getChildAt(0) instanceof NativeAdView);
        assertEquals("Test ad", ((TextView) asset(R.id.unified_headline_view)).getText().toString());
    }
}
