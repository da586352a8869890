/*
 * Tests the event pager screen. open stores one upcoming and one past event and launches the pager
 * with the extras the home list sends. The tests then check a page's texts, picture and ticking
 * countdown, the page indicator, the edit round trip, and the share flow with its failure case.
 * Pages are looked up by their title text rather than by child index. Time moves only when a test
 * idles the main looper, and pictures load on other threads, so loaded mixes real sleeps with
 * looper idling.
 */
package com.example.date_countdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.EditEventItemActivity;
import com.example.date_countdown.Activity.viewEventscreenMVC.ViewPagerActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Event2;
import unnamed.EventDatabase;
import unnamed.PageIndicatorView;

@RunWith(RobolectricTestRunner.class)
public class EventPagerTest {
    /**
     * Saved so that the test which switches to the Korean locale can restore it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Stores a coming and a past event and opens the pager on the first, as the home list does. */
    private ViewPagerActivity open(int widgetId) {
        EventDatabase db = new EventDatabase(RuntimeEnvironment.getApplication());
        Event2 trip = HomeScreenTest.event("Trip", 3);
        trip.setNote("Pack the bags");
        trip.setImage("pictures/2_ocean.jpg");
        db.insertEvent(trip);
        db.insertEvent(HomeScreenTest.event("Exam", -3));
        ArrayList<Event2> events = db.getEvents();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerActivity.class)
                .putExtra("position", 0).putExtra("id", events.get(0).getId()).putExtra("arraylist", events);
        if (widgetId != 0) {
            intent.putExtra("appWidgetId", widgetId);
        }
        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
        // Lets 100 ms of posted work run so the pages exist before the caller looks for them.
        idle(100);
        return pager;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Glide decodes on its own threads: waits for the picture to reach the view. */
    static Drawable loaded(ImageView image) throws InterruptedException {
        // At most 100 rounds of a 20 ms sleep plus 20 ms of looper time, so it gives up after
        // about two seconds and returns null.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        return image.getDrawable();
    }

    private static View page(ViewPagerActivity pager, String title) {
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (title.equals(text(page, R.id.txt_viewEvent))) {
                return page;
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** A TextSwitcher gives the texts of both its views: Robolectric's animator shadow does not track the shown one. */
    private static String text(View page, int id) {
        View view = page.findViewById(id);
        if (view instanceof TextSwitcher) {
            TextSwitcher seconds = (TextSwitcher) view;
            // Joins both children: 42 and 41 give 4241, so a seconds check must accept two or four
            // digits.
            return ((TextView) seconds.getChildAt(0)).getText() + "" + ((TextView) seconds.getChildAt(1)).getText();
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheEventWithATickingCountdownAndTheIndicatorFollows() throws Exception {
        // a device whose AM/PM markers are not the English ones the event's time is stored with
        Locale.setDefault(Locale.KOREA);
        ViewPagerActivity pager = open(0);
        View trip = page(pager, "Trip");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        assertEquals(new SimpleDateFormat("dd MMM, yyyy").format(day.getTime()), text(trip, R.id.txt_viewDate));
        assertEquals("Pack the bags", text(trip, R.id.txt_viewNote));
        assertNotNull(loaded(trip.findViewById(R.id.imageBg_viewPager)));
        String[] before = {text(trip, R.id.txtDay), text(trip, R.id.txtHours), text(trip, R.id.txtMinutes), text(trip, R.id.txtSwichSec)};
        // An event three days ahead at 11:59 PM counts as 02 or 03 whole days depending on the
        // time of day. The seconds part has two or four digits because text joins both switcher
        // views.
        assertTrue(String.join(":", before), String.join(":", before).matches("0[23]:\\d\\d:\\d\\d:(\\d\\d){1,2}"));
        idle(1000);
        // One second of looper time must change the seconds text, which shows the countdown ticks.
        assertNotEquals(before[3], text(trip, R.id.txtSwichSec));

        PageIndicatorView indicator = pager.findViewById(R.id.indicator);
        // There is one dot per event, and the current page's dot is selected.
        assertEquals(2, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());
        ((ViewPager) pager.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(100);
        assertTrue(indicator.getChildAt(1).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());
        // The past event shows done in place of the countdown, and the countdown layout is hidden.
        assertEquals("done", text(page(pager, "Exam"), R.id.countFinish));
        assertEquals(View.GONE, page(pager, "Exam").findViewById(R.id.count_layout).getVisibility());

        // a rebuild destroys the old pages, and their countdowns stop with them
        pager.pagerAdapter.notifyDataSetChanged();
        // After the rebuild the old Trip view must keep the same seconds over two seconds, and a
        // new view must replace it.
        String stopped = text(trip, R.id.txtSwichSec);
        idle(2000);
        assertEquals(stopped, text(trip, R.id.txtSwichSec));
        assertNotSame(trip, page(pager, "Trip"));
    }

    @Test
    public void editOpensTheEditScreenAndReturnsTheChange() {
        for (int widgetId : new int[] {0, 9}) {
            ViewPagerActivity pager = open(widgetId);
            pager.findViewById(R.id.editButton).performClick();
            ShadowActivity.IntentForResult edit = shadowOf(pager).getNextStartedActivityForResult();
            assertEquals(EditEventItemActivity.class.getName(), edit.intent.getComponent().getClassName());
            assertEquals(pager.items.get(0).getId(), edit.intent.getIntExtra("id", -1));
            // Changes the row directly, as the edit screen would, before its OK result with
            // changedId arrives.
            Event2 changed = new EventDatabase(pager).getEvent(pager.eventId);
            changed.setTitle("Voyage");
            new EventDatabase(pager).updateEvent(changed, changed.getId());
            shadowOf(pager).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("changedId", changed.getId()));
            idle(100);
            assertNotNull(page(pager, "Voyage"));
            assertTrue(pager.isFinishing());
            Intent result = shadowOf(pager).getResultIntent();
            // The result code is 3 without a widget id and 2 with one. The result also carries the
            // changed id and echoes the widget id, which is 0 when absent.
            assertEquals(widgetId == 0 ? 3 : 2, shadowOf(pager).getResultCode());
            assertEquals(changed.getId(), result.getIntExtra("changeId2", -1));
            assertEquals(widgetId, result.getIntExtra("appWidgetId", 0));
        }
    }

    @Test
    public void shareHidesTheControlsAndSendsThePictureToTheMailApp() {
        ViewPagerActivity pager = open(0);
        Uri stored = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Makes the next MediaStore insert get id 1, so the uri the pager receives is known ahead
        // and its output lands in picture.
        shadowOf(pager.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(pager.getContentResolver()).registerOutputStream(stored, picture);
        ((ViewPager) pager.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(100);
        pager.findViewById(R.id.shareButton).performClick();
        // Controls and indicator are hidden while the picture is captured, and return once 200 ms
        // of posted work has run.
        assertEquals(View.GONE, pager.findViewById(R.id.controls).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.indicator).getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.controls).getVisibility());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.indicator).getVisibility());
        assertEquals("image/jpeg", shadowOf(pager.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(picture.size() > 0);
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The send intent is pinned to one mail app package and carries the inserted uri as its
        // stream.
        assertEquals("com.google.android.gm", send.getPackage());
        assertEquals(stored, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // the store refuses the picture: the mail still opens, without an attachment
        shadowOf(pager.getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), () -> {
                    throw new IllegalStateException("storage refused");
                });
        pager.findViewById(R.id.shareButton).performClick();
        idle(200);
        send = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
