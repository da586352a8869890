/*
 * A shadow `AlarmManager` records the time of every `set` call in a static list, while the
 * inherited shadow still keeps the alarms it holds. Comparing the two shows whether a later alarm
 * replaced an earlier one. `check` writes the event date and "12:00 PM" into a screen's text
 * views, runs one scheduler, and compares the call count, the held-alarm growth, the distinct
 * times and the first time. The same five schedulers are checked on the add screen and on the edit
 * screen, and a last test pins the day and month difference helpers.
 */
package com.example.date_countdown;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.TextView;

import com.example.date_countdown.Activity.AddEventItemActivity;
import com.example.date_countdown.Activity.EditEventItemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.Event2;
import unnamed.EventDatabase;

/**
 * The rules the saves rest on. Both screens' repeat schedulers, with the event's date and
 * "12:00 PM": how many alarms each arms and when the first goes off. The device speaks Korean, whose
 * AM/PM markers are not the English ones the time pickers write.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepeatSchedulerTest.RecordingAlarmManager.class)
public class RepeatSchedulerTest {
    /** Records every alarm time set, also those a later alarm of the same millisecond replaces. */
    @Implements(AlarmManager.class)
    public static class RecordingAlarmManager extends ShadowAlarmManager {
        /**
         * Static and shared across tests. `check` clears it before each scheduler runs. Only calls
         * to `set(int, long, PendingIntent)` are recorded.
         */
        static final List<Long> times = new ArrayList<>();

        @Implementation
        @Override
        protected void set(int type, long triggerAtTime, PendingIntent operation) {
            times.add(triggerAtTime);
            // Passing the call on keeps the alarm in the inherited shadow, which `check` reads
            // through `getScheduledAlarms`.
            super.set(type, triggerAtTime, operation);
        }
    }

    private final Locale locale = Locale.getDefault();

    @Before
    public void korean() {
        Locale.setDefault(Locale.KOREA);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Today plus the given months (on day 1 when day is 1) or days, at hour:00. */
    private static Calendar at(int months, int days, int day, int hour) {
        Calendar c = Calendar.getInstance();
        // The day is set before months are added, so day 1 stays day 1 in any month. `at(6, 0, 1,
        // 0)` is the 1st of the month six months on, at 00:00:00. Milliseconds are left as they
        // are, which is why times are compared in seconds.
        if (day > 0) c.set(Calendar.DATE, day);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    private static String text(Calendar c) {
        // Unpadded "d-M-yyyy", for example "1-7-2031", with the month shifted from 0-based to
        // 1-based.
        return c.get(Calendar.DATE) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
    }

    /**
     * Sets the screen's date and time texts, runs the scheduler and checks count and first time,
     * that every alarm is held (none replaces another) and that each goes off at its own time.
     */
    private static void check(TextView date, TextView time, Calendar event, Runnable schedule, int count, Calendar first) {
        date.setText(text(event));
        time.setText("12:00 PM");
        RecordingAlarmManager.times.clear();
        ShadowAlarmManager held = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // Alarms from earlier `check` calls in the same test are still held, so growth is measured
        // from this count.
        int before = held.getScheduledAlarms().size();
        schedule.run();
        assertEquals(text(event), count, RecordingAlarmManager.times.size());
        assertEquals(text(event), before + count, held.getScheduledAlarms().size());
        // Distinct recorded times equal the count only if no two alarms were set for the same
        // millisecond.
        assertEquals(text(event), count, new HashSet<>(RecordingAlarmManager.times).size());
        assertEquals(first.getTimeInMillis() / 1000, RecordingAlarmManager.times.get(0) / 1000);
    }

    /** Yesterday's day in the given years, at hour:00: this year's has passed, so the first alarm is a year on. */
    private static Calendar yesterdayIn(int years, int hour) {
        // `at` with -1 days and no fixed day gives yesterday at the given hour.
        Calendar c = at(0, -1, 0, hour);
        c.add(Calendar.YEAR, years);
        return c;
    }

    @Test
    public void addSchedulersArmTheirAlarms() {
        AddEventItemActivity a = Robolectric.buildActivity(AddEventItemActivity.class).setup().get();
        TextView d = a.binding.showDate, t = a.binding.showTime;
        // Event 71 days ahead, weekly: alarms at days 7, 14, ..., 70 make 10. The first is 7 days
        // ahead at 12:00.
        check(d, t, at(0, 71, 0, 0), a::scheduleWeeklyReminders, 10, at(0, 7, 0, 12));
        // Event on the 1st six months on: monthly alarms on the 1st of months 1 to 5.
        check(d, t, at(6, 0, 1, 0), a::scheduleMonthlyReminders, 5, at(1, 0, 1, 12));
        check(d, t, yesterdayIn(4, 0), a::scheduleYearlyReminders, 4, yesterdayIn(1, 12));
        // Event 33 days ahead, every 3 days: days 3, 6, ..., 30 make 10.
        check(d, t, at(0, 33, 0, 0), () -> a.scheduleDayRepeats(3), 10, at(0, 3, 0, 12));
        // Event seven months on, every 2 months: months 2, 4 and 6.
        check(d, t, at(7, 0, 1, 0), () -> a.scheduleMonthRepeats(2), 3, at(2, 0, 1, 12));
    }

    @Test
    public void editSchedulersArmTheirAlarms() {
        Event2 e = new Event2();
        e.setTitle("Trip");
        e.setDate("1-1-2100");
        e.setTime("12:00 PM");
        // The edit screen loads the event by the row id passed as "id", so one is stored first.
        int id = (int) new EventDatabase(RuntimeEnvironment.getApplication()).insertEvent(e);
        EditEventItemActivity a = Robolectric.buildActivity(EditEventItemActivity.class, new Intent().putExtra("id", id)).setup().get();
        TextView d = a.binding.dateText, t = a.binding.timeText;
        check(d, t, at(0, 71, 0, 0), a::scheduleWeekly, 10, at(0, 7, 0, 12));
        check(d, t, at(6, 0, 1, 0), a::scheduleMonthly, 5, at(1, 0, 1, 12));
        check(d, t, yesterdayIn(4, 0), a::scheduleYearly, 4, yesterdayIn(1, 12));
        check(d, t, at(0, 33, 0, 0), () -> a.scheduleEveryNDays(3), 10, at(0, 3, 0, 12));
        check(d, t, at(7, 0, 1, 0), () -> a.scheduleEveryNMonths(2), 3, at(2, 0, 1, 12));
    }

    @Test
    public void daysAndMonthsBetween() {
        AddEventItemActivity a = Robolectric.buildActivity(AddEventItemActivity.class).get();
        Date s = new Date(0);
        // 60 hours is 2.5 days and gives "2". Minus 36 hours gives "-1", so the fraction is
        // dropped toward zero.
        assertEquals("2", a.daysBetween(s, new Date(60 * 3600_000L)));
        assertEquals("-1", a.daysBetween(s, new Date(-36 * 3600_000L)));
        Calendar in3 = at(3, 0, 1, 0);
        // The 1st of the month three months on counts as 2 months on both screens.
        assertEquals(2, a.monthsBetween(in3.get(Calendar.YEAR), in3.get(Calendar.MONTH), 1));
        assertEquals(2, new EditEventItemActivity().monthsUntil(in3.get(Calendar.YEAR), in3.get(Calendar.MONTH), 1));
        // 39 hours is 1.625 days and gives "1".
        assertEquals("1", new EditEventItemActivity().daysBetween(s, new Date(39 * 3600_000L)));
    }
}
