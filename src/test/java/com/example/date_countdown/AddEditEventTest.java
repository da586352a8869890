/*
 * Robolectric tests that drive the add and edit event screens through clicks, dialogs and activity
 * results, then check what reached EventDatabase, the alarm manager, CountdownHelper's static
 * cache and the returned result. click drains the main looper after each tap so that posted work
 * and shown dialogs are done before the next assertion. The picker helpers open a dialog, set its
 * value and press its positive button. Each test starts with CountdownHelper's lists cleared,
 * since statics outlive one activity, and any overridden Build.MANUFACTURER is put back
 * afterwards.
 */
package com.example.date_countdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.AddEventItemActivity;
import com.example.date_countdown.Activity.EditEventItemActivity;
import com.example.date_countdown.Activity.NotificationPermission;
import com.example.date_countdown.Activity.VideoActivity;
import com.example.date_countdown.Receiver.NotificationClassReceiver;
import com.example.date_countdown.Receiver.WidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

import unnamed.CountdownHelper;
import unnamed.Event2;
import unnamed.EventDatabase;
import unnamed.EventNavigator;
import unnamed.PreferenceHelper;

/** The add and edit screens, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class AddEditEventTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same stored events the screens use; the assertions on db after a save
     * rely on this.
     */
    private final EventDatabase db = new EventDatabase(app);
    /**
     * Captured before any test overrides Build.MANUFACTURER through reflection, so
     * restoreManufacturer can put the real value back.
     */
    private final String manufacturer = Build.MANUFACTURER;

    @Before
    public void clearLists() {
        // These static lists keep entries from earlier tests in the same process; clearing them
        // lets counts and emptiness checks start from zero.
        CountdownHelper.items.clear();
        CountdownHelper.idsByKey.clear();
        CountdownHelper.idList.clear();
    }

    @After
    public void restoreManufacturer() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
    }

    private static void idle() {
        // Runs every task queued on the main looper without advancing the clock, so delayed work
        // is not run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void positive(AlertDialog dialog) {
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Taps the row, sets the date picker to c's day and confirms. */
    private static void pickDate(View row, Calendar c) {
        click(row);
        // The row's click has just shown the picker, so the most recently shown dialog is taken to
        // be it.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months and updateDate's month are both zero-based, so the value passes straight
        // through; a March date passes 2.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        positive(d);
    }

    private static void pickTime(View row, int hour, int minute) {
        click(row);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour clock: 19 and 5 come back from the add screen as 07:05 PM.
        d.updateTime(hour, minute);
        positive(d);
    }

    /** Opens the icon dialog from row and taps the second icon. */
    private static void pickIcon(View row) {
        click(row);
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.imageIcon_recyclerView);
        // The dialog's grid has not been laid out, and findViewHolderForAdapterPosition returns
        // null for rows that are not bound. Measuring and laying it out at 1000 by 1000 binds the
        // first rows.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Adapter position 1 is the second icon; the tests match it against iconPaths.get(1).
        click(grid.findViewHolderForAdapterPosition(1).itemView);
    }

    private static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    private static String text(Calendar c) {
        // Day and month are unpadded and the month is one-based: day 5 of month index 2 gives 5-3
        // followed by the year. This is the form the tests compare stored dates against.
        return c.get(Calendar.DATE) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
    }

    private AddEventItemActivity add() {
        return Robolectric.buildActivity(AddEventItemActivity.class).setup().get();
    }

    private EditEventItemActivity edit(int id) {
        return Robolectric.buildActivity(EditEventItemActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    /**
     * Stores a fully filled event 20 days ahead, with notify 1 and no repeat. The row id is
     * narrowed to int because the edit screen's id extra is read as an int.
     */
    private int store() {
        Event2 e = new Event2();
        e.setTitle("Trip");
        e.setDate(text(inDays(20)));
        e.setTime("09:30 AM");
        e.setNote("pack");
        e.setIcon("icons/red.png");
        e.setImage("pictures/2_sea.jpg");
        e.setRepeat("No repeat");
        e.setNotify(1);
        return (int) db.insertEvent(e);
    }

    @Test
    public void addMarksEachEmptyFieldAndStoresNothing() {
        AddEventItemActivity a = add();
        // Each save reports only the first empty required field in the order title, date, time, so
        // each error appears only after the earlier fields are filled.
        click(a.binding.eventSave);
        assertEquals(a.getString(R.string.event_validation), a.binding.eventTitle.getError().toString());
        a.binding.eventTitle.setText("Trip");
        click(a.binding.eventSave);
        assertEquals(a.getString(R.string.date_validation), a.binding.showDate.getError().toString());
        pickDate(a.binding.datePicker, inDays(5));
        click(a.binding.eventSave);
        assertEquals(a.getString(R.string.time_validation), a.binding.showTime.getError().toString());
        // Nothing is stored while the time is still missing, even with title and date set.
        assertTrue(db.getEvents().isEmpty());
    }

    @Test
    public void firstSaveOpensVideoNextStoresEventWithAlarm() {
        AddEventItemActivity a = add();
        a.binding.eventTitle.setText("Trip");
        a.binding.editNotes.setText("pack");
        Calendar day = inDays(5);
        pickDate(a.binding.datePicker, day);
        pickTime(a.binding.timePicker, 19, 5);
        pickIcon(a.binding.chooseSticker);
        click(a.binding.chooseBackground);
        Intent picker = shadowOf(a).getNextStartedActivity();
        // The picker finishes with result code 101, as BackgroundPickerTest asserts; the extras
        // carry the asset path and the display name.
        shadowOf(a).receiveResult(picker, 101, new Intent().putExtra("image", "pictures/2_sea.jpg").putExtra("splitName", "sea.jpg"));
        click(a.binding.clickNotification);
        click(a.binding.menuRepeatNotification);
        // Item 0 of the repeat dialog is the option stored as No repeat.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // The first save only starts VideoActivity. The event is not written until the second
        // save, as the still-empty database after the video shows.
        click(a.binding.eventSave);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity v = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        // Fires the completion listener as the end of playback would; the video screen must finish
        // on it.
        shadowOf(v.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(v.isFinishing());
        assertTrue(db.getEvents().isEmpty());

        click(a.binding.eventSave);
        Event2 e = db.getEvents().get(0);
        // Compares every stored field in one joined string, so a failure shows them all. The 19:05
        // pick is stored in 12-hour form with AM/PM.
        assertEquals("Trip|" + text(day) + "|07:05 PM|pack|" + a.iconPaths.get(1) + "|pictures/2_sea.jpg|1|No repeat",
                e.getTitle() + "|" + e.getDate() + "|" + e.getTime() + "|" + e.getNote() + "|" + e.getIcon() + "|"
                        + e.getImagePath() + "|" + e.getNotify() + "|" + e.getRepeat());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The new row id comes back as a long under key.
        assertEquals(e.getId(), shadowOf(a).getResultIntent().getLongExtra("key", -1));
        assertTrue(a.isFinishing());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        day.set(Calendar.HOUR_OF_DAY, 19);
        day.set(Calendar.MINUTE, 5);
        day.set(Calendar.SECOND, 0);
        // The alarm must fire on the chosen day at 19:05:00. inDays kept the current milliseconds,
        // which the seconds are not cleared of, so only whole seconds are compared.
        assertEquals(day.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        assertEquals(NotificationClassReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pickingAnIconShowsItsName() {
        AddEventItemActivity a = add();
        pickIcon(a.binding.chooseSticker);
        // The label shows the picked icon's asset path, which lives under icons/.
        assertEquals(a.iconPaths.get(1), a.binding.stickerName.getText().toString());
        assertTrue(a.binding.stickerName.getText().toString().startsWith("icons/"));
    }

    private static int ticksIn(int seconds, int[] ticks) {
        // Zeroes the counter and advances the main looper clock by the given seconds, running
        // everything scheduled in that span; the result is how many ticks happened.
        ticks[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return ticks[0];
    }

    @Test
    public void editShowsTheStoredValues() {
        int id = store();
        ActivityController<EditEventItemActivity> screen =
                Robolectric.buildActivity(EditEventItemActivity.class, new Intent().putExtra("id", id)).setup();
        EditEventItemActivity a = screen.get();
        // The background shows the display name only: stored pictures/2_sea.jpg appears as
        // sea.jpg. Notify 1 turns the switch on.
        assertEquals("Trip|" + text(inDays(20)) + "|09:30 AM|pack|No repeat|icons/red.png|sea.jpg|true",
                a.binding.eventTitleText.getText() + "|" + a.binding.dateText.getText() + "|" + a.binding.timeText.getText()
                        + "|" + a.binding.noteText.getText() + "|" + a.binding.repeatText.getText() + "|"
                        + a.binding.iconNameText.getText() + "|" + a.binding.backgroundNameText.getText() + "|"
                        + a.binding.notificationSwitch.isChecked());

        // the screen's countdown ticks while it shows, not while it is paused
        int[] ticks = {0};
        // Replacing the screen's navigator with a counting one works only because the activity
        // calls onCountdownTick through this field on every tick.
        a.navigator = new EventNavigator(a, a) {
            @Override
            public void onCountdownTick() {
                ticks[0]++;
            }
        };
        assertTrue(ticksIn(3, ticks) > 0);
        // While paused, three seconds of looper time must produce no tick; resuming must restart
        // them.
        screen.pause();
        assertEquals(0, ticksIn(3, ticks));
        screen.resume();
        assertTrue(ticksIn(3, ticks) > 0);

        // a picture from the gallery is stored as a file path, shown by its file name
        Event2 custom = db.getEvent(id);
        // A gallery picture is stored as a full file path. A new edit screen shows only the part
        // after the last slash.
        custom.setImage("/storage/emulated/0/Android/data/app/files/Pictures/1734300000000 temp.jpg");
        db.updateEvent(custom, id);
        assertEquals("1734300000000 temp.jpg", edit(id).binding.backgroundNameText.getText().toString());
    }

    @Test
    public void editSaveStoresChangesAndReturnsChangedId() {
        int id = store();
        EditEventItemActivity a = edit(id);
        a.binding.eventTitleText.setText("Holiday");
        a.binding.noteText.setText("tickets");
        click(a.binding.saveButton);
        assertEquals("Holiday", db.getEvent(id).getTitle());
        assertEquals("tickets", db.getEvent(id).getNote());
        // The edited id comes back as an int under changedId.
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra("changedId", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void editDeleteAsksRemovesAndReturns() {
        int id = store();
        EditEventItemActivity edited = edit(id);
        // Saving with weekly repeat fills the screen's idList with three ids; the delete below
        // must leave them in CountdownHelper.idList.
        edited.binding.repeatText.setText(edited.getString(R.string.every_week));
        click(edited.binding.saveButton);
        assertEquals(1 + 2, edited.idList.size());
        EditEventItemActivity a = edit(id);
        // two cached events with widgets: each widget is cancelled and leaves the cache
        for (int i = 0; i < 2; i++) {
            Event2 cached = db.getEvent(id);
            // createWidget registers a widget id with the shadow AppWidgetManager, so each cached
            // copy has a widget for the delete to cancel.
            cached.setWidgetId(shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.widget_layout));
            CountdownHelper.items.add(cached);
        }
        click(a.binding.deleteButton);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Delete first asks for confirmation, and the row survives until the positive button.
        assertEquals(a.getString(R.string.delete_item), shadowOf(ask).getMessage().toString());
        assertNotNull(db.getEvent(id));
        positive(ask);
        assertNull(db.getEvent(id));
        assertTrue(CountdownHelper.items.isEmpty());
        assertTrue(CountdownHelper.idList.containsAll(edited.idList));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // Fires the alarm left over from the weekly save by hand. With the event deleted, its
        // receiver must post no notification.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        idle();
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void editBackReturnsOk() {
        EditEventItemActivity a = edit(store());
        // Back returns RESULT_OK even though nothing changed.
        click(a.binding.backButton);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void xiaomiPromptOpensSettingsThenGuideAndConfirmationStoresChecked() throws Exception {
        // With this manufacturer, the notification row first shows a dialog asking to set the
        // notification permission.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        AddEventItemActivity a = add();
        click(a.binding.clickNotification);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.setPermission), shadowOf(prompt).getMessage().toString());
        positive(prompt);
        // Waits in real time before draining started activities, so that the later of the two
        // starts is present.
        Thread.sleep(1000);
        Intent settings = null, guide = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            // The settings intent carries only an action and the guide an explicit component; the
            // loop tells them apart this way.
            if (i.getComponent() == null) settings = i; else guide = i;
        }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(NotificationPermission.class.getName(), guide.getComponent().getClassName());
        NotificationPermission p = Robolectric.buildActivity(NotificationPermission.class, guide).setup().get();
        click(p.permissionLayout);
        assertTrue(p.isFinishing());

        // Coming back from settings shows a dialog with a checkbox, and ticking it stores
        // isChecked as true.
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        CheckBox box = ShadowDialog.getLatestDialog().findViewById(R.id.permissionCheckbox);
        click(box);
        assertTrue(new PreferenceHelper(app).getBoolean("isChecked"));
    }
}
