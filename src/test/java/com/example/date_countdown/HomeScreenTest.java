/*
 * Tests the home screen and the parts it relies on: the event list and its taps, the permission
 * hand-off through RequestPermissionsActivity, the tooltip, the rating dialog on back,
 * EventDatabase's operations and EventAdapter's countdown text. start grants the required
 * permissions first, because without them the home screen finishes and hands over. event is shared
 * with EventPagerTest. The list has no real window, so laidOut measures and lays it out at a fixed
 * 1080 by 1920 to make its rows exist.
 */
package com.example.date_countdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.AddEventItemActivity;
import com.example.date_countdown.Activity.RequestPermissionsActivity;
import com.example.date_countdown.Activity.ShowTooltipActivity;
import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;
import com.example.date_countdown.Activity.viewEventscreenMVC.ViewPagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.CountdownHelper;
import unnamed.Event2;
import unnamed.EventAdapter;
import unnamed.EventDatabase;
import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    static Event2 event(String title, int daysAhead) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysAhead);
        Event2 e = new Event2();
        e.setTitle(title);
        // Writes the date as unpadded day-month-year, e.g. 7-3 followed by the year, at 11:59 PM
        // on that day.
        e.setDate(new SimpleDateFormat("d-M-yyyy").format(c.getTime()));
        e.setTime("11:59 PM");
        return e;
    }

    private HomeScreenActivity start() {
        shadowOf(app).grantPermissions(RequestPermissionsActivity.requiredPermissions);
        return Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
    }

    /**
     * Without measure and layout the RecyclerView creates no rows, so getChildCount would stay 0
     * even with stored events.
     */
    private static RecyclerView laidOut(Activity a) {
        RecyclerView list = a.findViewById(R.id.eventList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void startsOnTheListAndOpensPagerAndAddScreen() {
        HomeScreenActivity home = start();
        assertEquals(0, laidOut(home).getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyText).getVisibility());

        Event2 stored = event("Trip", 10);
        new EventDatabase(app).insertEvent(stored);
        // A new activity is started so the list reads the event just inserted.
        home = start();
        RecyclerView list = laidOut(home);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Trip", ((TextView) row.findViewById(R.id.text_eventName)).getText().toString());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 10);
        assertEquals(new SimpleDateFormat("dd MMM, yyyy").format(c.getTime()),
                ((TextView) row.findViewById(R.id.text_eventDate)).getText().toString());
        // Ten days ahead at 11:59 PM shows 10 days remaining.
        assertEquals("10", ((TextView) row.findViewById(R.id.remainDay_count)).getText().toString());

        // The tap is made with CountdownHelper.lastUpdateTime cleared and the system clock two
        // seconds on; the pager start checked below is asserted under this state.
        CountdownHelper.lastUpdateTime = 0;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row.performClick();
        Intent pager = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(0, pager.getIntExtra("position", -1));
        assertEquals(home.events.get(0).getId(), pager.getIntExtra("id", -1));
        // The tapped row's position and id go with the whole list, sent as a serializable extra.
        assertEquals("Trip", ((ArrayList<Event2>) pager.getSerializableExtra("arraylist")).get(0).getTitle());

        home.findViewById(R.id.addButton).performClick();
        assertEquals(AddEventItemActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers the permission request as the system does, through the activity's result dispatch. */
    private static void answer(Activity asker, int... results) {
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", RequestPermissionsActivity.requiredPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The who prefix and the extra names are the ones the framework uses for permission
        // results. Activity therefore routes this call to onRequestPermissionsResult with request
        // code 1 and the given per-permission results.
        ReflectionHelpers.callInstanceMethod(asker, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data),
                ClassParameter.from(String.class, "test"));
    }

    private static Intent startedHome(Activity activity) {
        // Drains started intents until one targets the home screen, skipping intents without a
        // component; null means none was started.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(HomeScreenActivity.class.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void withoutPermissionsHandsOverAndRestartsOnceGranted() {
        // Only create runs: without granted permissions the home screen finishes at once and
        // starts RequestPermissionsActivity.
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).create().get();
        assertTrue(home.isFinishing());
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), request.getComponent().getClassName());

        RequestPermissionsActivity asker = Robolectric.buildActivity(RequestPermissionsActivity.class, request).setup().get();
        ShadowActivity shadow = shadowOf(asker);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertArrayEquals(RequestPermissionsActivity.requiredPermissions, first.requestedPermissions);

        // a first denial: the system would show the prompt again
        int[] results = new int[RequestPermissionsActivity.requiredPermissions.length];
        // A zero result means granted, so a zero array grants everything and -1 at index 2 denies
        // just that permission.
        results[2] = -1;
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RequestPermissionsActivity.requiredPermissions[2], true);
        answer(asker, results);
        // With the rationale flag true the screen asks again, which shows as a new request object,
        // and it stays open.
        assertNotSame(first, shadow.getLastRequestedPermission());
        assertNull(startedHome(asker));
        assertFalse(asker.isFinishing());

        answer(asker, new int[RequestPermissionsActivity.requiredPermissions.length]);
        // Once all are granted, the home screen is started with only FLAG_ACTIVITY_NO_ANIMATION
        // and the asker finishes. An empty result array also counts as all granted.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, startedHome(asker).getFlags());
        assertTrue(asker.isFinishing());
        assertTrue(asker.allGranted(new int[0]));

        // denied for good: the system answers at once, so the screen closes rather than ask again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RequestPermissionsActivity.requiredPermissions[2], false);
        asker = Robolectric.buildActivity(RequestPermissionsActivity.class, request).setup().get();
        first = shadowOf(asker).getLastRequestedPermission();
        answer(asker, results);
        // Without a rationale the same denial makes no new request, and the screen finishes
        // instead.
        assertSame(first, shadowOf(asker).getLastRequestedPermission());
        assertNull(startedHome(asker));
        assertTrue(asker.isFinishing());

        // from API 33 on the platform grants no storage permission: the others are enough
        String[] required = RequestPermissionsActivity.requiredPermissions;
        // Grants every permission from index 2 on. The answer then denies the first two, yet the
        // home screen is started and now stays open.
        shadowOf(app).grantPermissions(Arrays.copyOfRange(required, 2, required.length));
        asker = Robolectric.buildActivity(RequestPermissionsActivity.class, request).setup().get();
        answer(asker, -1, -1, 0, 0, 0, 0, 0);
        assertNotNull(startedHome(asker));
        assertFalse(Robolectric.buildActivity(HomeScreenActivity.class).setup().get().isFinishing());
    }

    @Test
    public void tooltipOpensAndCloses() {
        HomeScreenActivity home = start();
        home.findViewById(R.id.helpButton).performClick();
        Intent tip = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowTooltipActivity.class.getName(), tip.getComponent().getClassName());
        ShowTooltipActivity tooltip = Robolectric.buildActivity(ShowTooltipActivity.class, tip).setup().get();
        tooltip.binding.closeButton.performClick();
        assertTrue(tooltip.isFinishing());
    }

    @Test
    public void backShowsRatingDialogWhoseButtonsLeave() {
        HomeScreenActivity home = start();
        // The first back shows the rating dialog. Cancel leaves without setting ratingGiven; okay
        // sets it and opens a view intent. After that, back finishes with no dialog.
        home.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.cancel).performClick();
        assertTrue(home.isFinishing());
        assertFalse(new PreferenceHelper(app).getBoolean("ratingGiven"));

        home = start();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.okay).performClick();
        assertTrue(home.isFinishing());
        assertTrue(new PreferenceHelper(app).getBoolean("ratingGiven"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        home = start();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eventDatabaseStoresUpdatesAndDeletes() {
        EventDatabase db = new EventDatabase(app);
        Event2 e = event("Party", 3);
        e.setNote("cake");
        e.setIcon("icons/a.png");
        e.setNotify(1);
        int id = (int) db.insertEvent(e);
        Event2 stored = db.getEvent(id);
        assertEquals("Party", stored.getTitle());
        assertEquals("cake", stored.getNote());
        assertEquals("icons/a.png", stored.getIcon());
        assertEquals(1, stored.getNotify());

        stored.setTitle("Big party");
        stored.setWidgetId(9);
        // updateEvent writes every field. updateEventWidget below writes only the widget id, so
        // the title set on other is dropped.
        db.updateEvent(stored, id);
        assertEquals("Big party", db.loadEvent(id).getTitle());

        Event2 other = db.getEvent(id);
        other.setTitle("ignored");
        other.setWidgetId(4);
        db.updateEventWidget(other, id);
        assertEquals(4, db.getEvent(id).getWidgetId());
        assertEquals("Big party", db.getEvent(id).getTitle());

        db.deleteEvent(id);
        assertNull(db.getEvent(id));
        assertTrue(db.getEvents().isEmpty());
    }

    /** The time as the pickers write it, with English AM/PM. */
    private static String countdownIn(long millis) {
        Date at = new Date(System.currentTimeMillis() + millis);
        // The target is now plus millis, written as dd-MM-yyyy and as English hh:mm a. Dropping
        // seconds truncates the target to its minute, so the adapter sees slightly less time than
        // millis.
        return new EventAdapter(new ArrayList<>(), null).countdownText(
                new SimpleDateFormat("dd-MM-yyyy").format(at), new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(at));
    }

    @Test
    public void countdownTextBranches() {
        // a device whose AM/PM markers are not the English ones stored
        Locale.setDefault(Locale.KOREA);
        long minute = 60_000, hour = 60 * minute, day = 24 * hour;
        // Past a day only whole days show: 3 days, 1 h and 5 min gives 3. Under a day hours show
        // with h, under an hour minutes with m, and under a minute seconds with s; a past time
        // gives 0.
        assertEquals("3", countdownIn(3 * day + hour + 5 * minute));
        assertEquals("2h", countdownIn(2 * hour + 10 * minute));
        // five hours, no whole minute and some seconds
        assertEquals("5h", countdownIn(5 * hour + minute));
        // Ten minutes ahead, truncated to the minute, leaves just under 10 minutes, so the text
        // shows 9m.
        assertEquals("9m", countdownIn(10 * minute));
        assertTrue(countdownIn(minute).endsWith("s"));
        assertEquals("0", countdownIn(-day));
    }
}
