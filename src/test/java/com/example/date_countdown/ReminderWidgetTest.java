/*
 * Each test starts from a known state: the default locale is set to Korean and the shared
 * `CountdownHelper` collections are emptied, and the locale is put back afterwards. Helpers store
 * events 30 days ahead at "10:00 AM" and build reminder intents. Receivers are then run directly
 * or through broadcasts. Results are read back through Robolectric shadows: posted notifications,
 * scheduled alarms, started and stopped services, and the widget's views. The widget test starts
 * `CountDownService` by hand through a `ServiceController` and advances the main looper one second
 * at a time to watch the countdown tick.
 */
package com.example.date_countdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.EditEventItemActivity;
import com.example.date_countdown.Activity.RequestPermissionsActivity;
import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;
import com.example.date_countdown.Receiver.NotificationClassReceiver;
import com.example.date_countdown.Receiver.OnBootCompleteBroadcastReceiver;
import com.example.date_countdown.Receiver.WidgetProvider;
import com.example.date_countdown.Service.CountDownService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import unnamed.CountdownHelper;
import unnamed.Event2;
import unnamed.EventDatabase;

/**
 * Reminders, the boot receiver and the home-screen widget, driven as the system drives them,
 * on a device that speaks Korean (AM/PM markers other than the English ones stored).
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EventDatabase db = new EventDatabase(app);
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Before
    public void clearStatics() {
        Locale.setDefault(Locale.KOREA);
        // The `CountdownHelper` collections are static and outlive a test in the same JVM, so
        // counts such as `idsByKey` sizes and the empty `idList` only hold if every test starts
        // from zero.
        CountdownHelper.items.clear();
        CountdownHelper.idsByKey.clear();
        CountdownHelper.idList.clear();
        CountdownHelper.lastUpdateTime = 0;
    }

    private static Calendar ahead(int field, int amount) {
        Calendar c = Calendar.getInstance();
        // For months or years, the day is first clamped to 28 so today's day and the result's day
        // match. For example, on 31 March, `ahead(MONTH, 3)` gives 28 June instead of letting
        // `Calendar` clamp 31 June to 30. The time of day stays the current time.
        if (field != Calendar.DATE) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(c.get(Calendar.DAY_OF_MONTH), 28));
        }
        c.add(field, amount);
        return c;
    }

    private static String date(Calendar c) {
        // Gives unpadded day and month, such as "5-3-2031", the same form as the "25-12-2030" used
        // in reminder intents.
        return new SimpleDateFormat("d-M-yyyy").format(c.getTime());
    }

    private int store(String title, String repeat, int notify, String icon) {
        Event2 e = new Event2();
        e.setTitle(title);
        e.setDate(date(ahead(Calendar.DATE, 30)));
        e.setTime("10:00 AM");
        e.setRepeat(repeat);
        e.setNotify(notify);
        e.setIcon(icon);
        // `insertEvent` returns a long row id. It is narrowed to int because the tests compare it
        // with int ids such as the pager's "id" extra.
        return (int) db.insertEvent(e);
    }

    private Intent reminder(int id, String extra) {
        Intent i = new Intent(app, NotificationClassReceiver.class).putExtra("event", "Trip")
                .putExtra("date", "25-12-2030").putExtra("uniqueId", id);
        // With a null key, neither "notify" nor "repeatDuration" is set, which is the case where
        // the receiver posts nothing.
        return extra == null ? i : i.putExtra(extra, app.getString(R.string.every_week));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void reminderPostsOnChannelAndCancelsListedIds() {
        ShadowNotificationManager shadow = shadowOf(app.getSystemService(NotificationManager.class));
        NotificationClassReceiver receiver = new NotificationClassReceiver();
        // Ids 7 and 8 each carry one of the two keys. Both must produce a notification with the
        // same channel, texts and target.
        receiver.onReceive(app, reminder(7, "notify"));
        receiver.onReceive(app, reminder(8, "repeatDuration"));
        for (int id : new int[]{7, 8}) {
            Notification n = shadow.getNotification(id);
            assertEquals("channel-01", n.getChannelId());
            assertEquals(app.getString(R.string.countdown_reminder), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Trip " + app.getString(R.string.Notification), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("25-12-2030", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
            assertEquals(HomeScreenActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // Id 9 carries neither key. Id 10 is listed in `idList` before it arrives. After both,
        // only the first two notifications remain and `idList` is empty again.
        receiver.onReceive(app, reminder(9, null));
        CountdownHelper.idList.add(10);
        receiver.onReceive(app, reminder(10, "notify"));
        assertEquals(2, shadow.size());
        assertTrue(CountdownHelper.idList.isEmpty());
    }

    @Test
    public void bootSetsAlarmsOnlyForEventsWithRemindersOn() {
        int once = store("Once", null, 1, null);
        int weekly = store("Weekly", app.getString(R.string.every_week), 1, null);
        int off = store("Off", null, 0, null);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The locked-boot action must schedule nothing.
        new OnBootCompleteBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Sent as a real broadcast so the manifest-registered receiver handles it. The main looper
        // is idled so the delivery actually happens.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, CountdownHelper.idsByKey.get(once).size());
        // the one-off alarm plus weekly ones from a week ahead to the date 30 days ahead
        assertEquals(1 + 4, CountdownHelper.idsByKey.get(weekly).size());
        assertFalse(CountdownHelper.idsByKey.containsKey(off));
        // Expected time of the one-off alarm. It is compared by whole minutes, since `at` keeps
        // the current seconds and milliseconds.
        Calendar at = ahead(Calendar.DATE, 30);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 0);
        boolean onceAlarm = false;
        HashSet<Long> minutes = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // An alarm counts as the one-off reminder only if it fires in that minute and its
            // saved intent carries "notify" with the value "notify".
            onceAlarm |= a.triggerAtTime / 60000 == at.getTimeInMillis() / 60000
                    && "notify".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("notify"));
            minutes.add(a.triggerAtTime / 60000);
        }
        assertTrue(onceAlarm);
        // every alarm is held; the weekly ones 7, 14, 21 and 28 days ahead, both one-offs on the date
        assertEquals(1 + 1 + 4, alarms.getScheduledAlarms().size());
        // Six alarms but five distinct minutes, because both one-off alarms share the event's
        // minute.
        assertEquals(4 + 1, minutes.size());
    }

    /** Opens the home list as the widget's configure step and taps the given row. */
    private static HomeScreenActivity configure(int widgetId, int row) {
        // "appWidgetId" is the key behind `AppWidgetManager.EXTRA_APPWIDGET_ID`. The home screen
        // is opened in its configure role with it.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra("appWidgetId", widgetId);
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, configure).setup().get();
        RecyclerView list = home.findViewById(R.id.eventList);
        // Measuring and laying out at a fixed 1080x1920 makes the `RecyclerView` create its row
        // views. Without this, `getChildAt(row)` has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs the main-looper tasks due within a second, so the rows are in place before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The index counts attached children, so it matches a list position only while every row
        // fits on screen, as it does with two events.
        list.getChildAt(row).performClick();
        return home;
    }

    @Test
    public void configuredWidgetTicksThroughForegroundServiceUntilRemoved() {
        // Both events have reminders off (notify 0), so no alarms get in the way. Only Trip has an
        // icon, which the widget must show.
        int id = store("Trip", null, 0, "icons/blue.png");
        store("Mom's birthday", null, 0, null);
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widgetId = shadowOf(widgets).createWidget(WidgetProvider.class, R.layout.widget_layout);
        // Creating a widget is enough to make the provider start `CountDownService`.
        assertEquals(CountDownService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        shadowOf(app).grantPermissions(RequestPermissionsActivity.requiredPermissions);
        // The test relies on row 0 being Trip, which the widget title confirms later. The tap must
        // finish the screen with `RESULT_OK`, return the widget id, and save that id on the event.
        HomeScreenActivity home = configure(widgetId, 0);
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        assertEquals(widgetId, shadowOf(home).getResultIntent().getIntExtra("appWidgetId", 0));
        assertEquals(widgetId, db.getEvent(id).getWidgetId());

        Intent start = shadowOf(app).getNextStartedService();
        // Robolectric does not run services it records as started, so the recorded intent is
        // replayed through a controller (flags 0, start id 1).
        ServiceController<CountDownService> service = Robolectric.buildService(CountDownService.class, start).create().startCommand(0, 1);
        assertEquals(101, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.widget_notification), shadowOf(service.get())
                .getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Lets the service's posted widget update run before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        View view = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("Trip", text(view, R.id.widget_event));
        // The date is compared in the Korean default locale, so month names are formatted the same
        // way on both sides.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(ahead(Calendar.DATE, 30).getTime()), text(view, R.id.widget_eventDate));
        assertNotNull(((ImageView) view.findViewById(R.id.widget_imageIcon)).getDrawable());
        int seconds = Integer.parseInt(text(view, R.id.txt_sec));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view = shadowOf(widgets).getViewFor(widgetId);
        // One second later the seconds field must be one lower, wrapping around. For example, 37
        // becomes 36, and 00 becomes (0 + 59) % 60 = 59, shown as "59".
        assertEquals(String.format("%02d", (seconds + 59) % 60), text(view, R.id.txt_sec));

        // a second widget takes the other event; a tap on the first opens the pager on its own event
        int momWidget = shadowOf(widgets).createWidget(WidgetProvider.class, R.layout.widget_layout);
        configure(momWidget, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clicking the widget's main layout fires its pending intent. Robolectric records the
        // resulting activity start, which must carry the first widget's id.
        shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.widget_mainLayout).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(widgetId, tap.getIntExtra("appWidgetId", 0));
        // Opening the home screen with that intent must lead straight to the pager for Trip's row
        // id.
        HomeScreenActivity tapped = Robolectric.buildActivity(HomeScreenActivity.class, tap).setup().get();
        Intent pager = shadowOf(tapped).getNextStartedActivity();
        assertEquals(id, pager.getIntExtra("id", 0));
        // renamed in the edit screen, the pager hands back 2: the widget shows the new title, counting down
        EditEventItemActivity edit = Robolectric.buildActivity(EditEventItemActivity.class, new Intent().putExtra("id", id)).setup().get();
        edit.binding.eventTitleText.setText("Trip to Rome");
        edit.binding.saveButton.performClick();
        // Cleared so the next recorded service start is the one caused by the pager result.
        shadowOf(app).clearStartedServices();
        shadowOf(tapped).receiveResult(pager, 2, new Intent().putExtra("appWidgetId", widgetId));
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(CountDownService.class.getName(), restart.getComponent().getClassName());
        // The same controller is reused with the new intent and start id 2, as the system would do
        // with a running service.
        service.withIntent(restart).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("Trip to Rome", text(view, R.id.widget_event));
        seconds = Integer.parseInt(text(view, R.id.txt_sec));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.format("%02d", (seconds + 59) % 60), text(shadowOf(widgets).getViewFor(widgetId), R.id.txt_sec));
        // the same after an edit from the app's own list (the pager hands back 3)
        shadowOf(tapped).receiveResult(pager, 3, new Intent());
        assertEquals(CountDownService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        WidgetProvider provider = (WidgetProvider) shadowOf(widgets).getAppWidgetProviderFor(widgetId);
        // Deleting both widgets must clear Trip's stored widget id and empty
        // `CountdownHelper.items`.
        for (int removed : new int[]{widgetId, momWidget}) {
            provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, removed));
        }
        assertEquals(0, db.getEvent(id).getWidgetId());
        assertTrue(CountdownHelper.items.isEmpty());
        // Disabling the last widget must stop the service. The controller is then destroyed to end
        // its lifecycle in the test.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(CountDownService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void bootReceiverRules() {
        OnBootCompleteBroadcastReceiver r = new OnBootCompleteBroadcastReceiver();
        // 36 hours is 1.5 days and gives "1". The reverse gives "-1", not "-2", so the fraction is
        // dropped toward zero.
        assertEquals("1", r.daysBetween(new Date(0), new Date(36 * 3600_000L)));
        assertEquals("-1", r.daysBetween(new Date(36 * 3600_000L), new Date(0)));
        Calendar year = ahead(Calendar.YEAR, 1), quarter = ahead(Calendar.MONTH, 3);
        // an event on today's day of month (or the 28th) counts one month short
        assertEquals(11, r.monthsBetween(year.get(Calendar.YEAR), year.get(Calendar.MONTH), year.get(Calendar.DATE)));
        assertEquals(2, r.monthsBetween(quarter.get(Calendar.YEAR), quarter.get(Calendar.MONTH), quarter.get(Calendar.DATE)));

        // A fresh list before each scheduler call makes the size count only that call's alarms.
        r.pendingAlarmIds = new ArrayList<>();
        r.scheduleMonthly(app, date(year), "10:00 AM", "m", "E", 1);
        assertEquals(11, r.pendingAlarmIds.size());
        r.pendingAlarmIds = new ArrayList<>();
        r.scheduleEveryNMonths(app, 2, date(year), "10:00 AM", "m", "E", 1);
        // With the event a year ahead, every second month leaves 11 / 2 = 5 alarms after integer
        // division.
        assertEquals(11 / 2, r.pendingAlarmIds.size());
        r.pendingAlarmIds = new ArrayList<>();
        // Every 3 days up to an event 10 days ahead gives alarms at days 3, 6 and 9.
        r.scheduleEveryNDays(app, 3, date(ahead(Calendar.DATE, 10)), "10:00 AM", "d", "E", 1);
        assertEquals(3, r.pendingAlarmIds.size());
        // yesterday's day in four years: this year's has passed, so alarms at 1 to 4 years
        Calendar yearly = ahead(Calendar.DATE, -1);
        yearly.add(Calendar.YEAR, 4);
        r.pendingAlarmIds = new ArrayList<>();
        r.scheduleYearly(app, date(yearly), "10:00 AM", "y", "E", 1);
        assertEquals(4, r.pendingAlarmIds.size());
    }
}
