/*
 * Re-creates reminder alarms after the device restarts, since AlarmManager does not keep alarms
 * across a reboot. onReceive reads every event from EventDatabase. For each active event it sets a
 * one-time alarm at the event's date and reminder time, plus a run of repeating alarms chosen by
 * the event's repeat text. Every alarm is a broadcast to NotificationClassReceiver under its own
 * request code from CountdownHelper.nextAlarmId(). The repeating schedulers start from now, not
 * from the event date, and set about one alarm per period up to the event. The field
 * pendingAlarmIds gathers one event's alarm IDs and is registered in CountdownHelper.idsByKey, so
 * onReceive must set it before any schedule method runs.
 */
package com.example.date_countdown.Receiver;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.continuum.countdown.daycounter.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.CountdownHelper;
import unnamed.Event2;
import unnamed.EventDatabase;

public class OnBootCompleteBroadcastReceiver extends BroadcastReceiver {
    /**
     * Filled from EventDatabase.getEvents() on boot. Only the IDs are used; each event is fetched
     * again by ID.
     */
    public ArrayList<Event2> events = new ArrayList<>();
    public EventDatabase eventDatabase;
    /**
     * IDs of all stored events, appended to on each boot broadcast this instance handles.
     */
    public ArrayList<Integer> eventIds = new ArrayList<>();
    /**
     * Null until onReceive gives each event a fresh list. Every schedule method adds to it, so
     * calling one before that throws NullPointerException.
     */
    public ArrayList<Integer> pendingAlarmIds;
    /**
     * Sets a single wakeup alarm at the event's date and reminder time. Its "notify" extra, with
     * no "repeatDuration", sends NotificationClassReceiver down its one-time branch.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleOnce(Context context, String date, String time, String eventName,int eventId) {

        Date date1 = null;
        // calendar starts at the current moment and receives the target fields below; calendar1
        // holds the parsed event date.
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        Date reminderTime;
        String formattedTime = null;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month instead of failing.
            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar1.setTime(date1);
        // Converts a 12-hour time with an AM/PM marker to 24-hour, so "07:30 PM" becomes "19:30";
        // the marker is parsed in English, as the pickers write it. A parse failure leaves
        // formattedTime null, and the split then throws.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        try {
            reminderTime = simpleDateFormat.parse(time);
            formattedTime = simpleDateFormat1.format(Objects.requireNonNull(reminderTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // HH:mm output has no space, so split(" ")[0] is the whole string. For example, "09:05 AM"
        // becomes "09:05", which splits into hour 9 and minute 5.
        String s = formattedTime.split(" ")[0];
        String[] hourAndMinute = s.split(":");
        // Day, month and year come from the event and hour and minute from the reminder. Seconds
        // are zeroed, but milliseconds keep the current time's value.
        calendar.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, calendar1.get(Calendar.MONTH));
        calendar.set(Calendar.YEAR, calendar1.get(Calendar.YEAR));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourAndMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourAndMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        // Two broadcasts to NotificationClassReceiver differ here only by request code, because
        // extras are not part of PendingIntent identity. Setting an alarm with an equal
        // PendingIntent replaces the earlier one, so each alarm takes a code from the clock that
        // no other alarm holds.
        int id = CountdownHelper.nextAlarmId();
        Intent nintent = new Intent(context, NotificationClassReceiver.class);
        nintent.putExtra("event", eventName);
        nintent.putExtra("date", date);
        nintent.putExtra("uniqueId", id);
        // The receiver checks only that "notify" is non-null.
        nintent.putExtra("notify","notify");
        PendingIntent pendingIntent=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, id, nintent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, id, nintent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Records the request code in the event's list and registers that list under eventId.
        // Every scheduler called for the same event adds to this one list.
        pendingAlarmIds.add(id);
        CountdownHelper.idsByKey.put(eventId, pendingAlarmIds);
        // RTC_WAKEUP uses wall-clock time and wakes the device. A trigger time already past fires
        // right away, so on boot every active event whose moment has gone posts a reminder. From
        // API 19, set() is inexact and delivery may be deferred.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }


    /**
     * Whole days from startDate to endDate as text, truncated toward zero: 10.5 days gives "10"
     * and minus 2.5 days gives "-2". Callers parse the text back to int.
     */
    public String daysBetween(Date startDate, Date endDate) {
        long end = endDate.getTime();
        long start = startDate.getTime();
        return String.valueOf((end - start) / (1000 * 60 * 60 * 24));
    }


    /**
     * Schedules monthly reminders on the event's day of month at the reminder time, starting about
     * a month from now and running toward the event date.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleMonthly(Context context, String date, String time,String repeatDuration, String eventName,int eventId) {
        int number = 0, ID;
        Date date1 = null;
        Date reminderTime;
        String formattedTime = null;
        Calendar calendar = Calendar.getInstance();
        Calendar userDate = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        try {
            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userDate.setTime(date1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        try {
            reminderTime = simpleDateFormat.parse(time);
            formattedTime = simpleDateFormat1.format(Objects.requireNonNull(reminderTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String s = formattedTime.split(" ")[0];
        String[] hourAndMinute = s.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourAndMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourAndMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        // calendar takes the current month and year with the event's day and the reminder time,
        // then moves one month on. That gives the first alarm's moment.
        calendar.set(Calendar.DAY_OF_MONTH, userDate.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.MONTH, 1);
        // monthsBetween negates the elapsed count, so this is the positive number of months until
        // the event, and it sets how many alarms the loop creates.
        int months = monthsBetween(userDate.get(Calendar.YEAR), userDate.get(Calendar.MONTH), userDate.get(Calendar.DATE));
        Date toAlarm = calendar.getTime();
        // userDate holds only the parsed date, at midnight. Alarms are set only when the first one
        // falls before that moment.
        if (calendar.before(userDate)) {
                // Each pass sets an alarm at toAlarm and then moves toAlarm to calendar plus
                // number months. Example: today is day 20 of month index 2 and the event is day 10
                // of month index 7 in the same year. Then months is 4, calendar is day 10 of month
                // 3, and alarms fall on day 10 of months 3, 4, 5 and 6.
                for (int i = 0; i < months; i++) {
                    number++;
                    calendar1.set(Calendar.DAY_OF_MONTH, userDate.get(Calendar.DAY_OF_MONTH));
                    // Calendar is lenient, so a MONTH above 11 rolls into the next year: 11 + 2 =
                    // 13 becomes month index 1 of the following year.
                    calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + number);
                    calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    calendar1.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    calendar1.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    calendar1.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    // Each pass gets an ID that no other alarm holds, and so its own
                    // PendingIntent.
                    ID = CountdownHelper.nextAlarmId();
                    Intent nIntent = new Intent(context, NotificationClassReceiver.class);
                    nIntent.putExtra("event", eventName);
                    nIntent.putExtra("date", date);
                    nIntent.putExtra("repeatDuration", repeatDuration);
                    nIntent.putExtra("uniqueId", ID);

                    PendingIntent pendingIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    pendingAlarmIds.add(ID);
                    CountdownHelper.idsByKey.put(eventId, pendingAlarmIds);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, toAlarm.getTime(), pendingIntent);
                    toAlarm = calendar1.getTime();
                    calendar1.after(userDate);
                }
        }
    }


    /**
     * Schedules weekly reminders at the reminder time, starting seven days after today and
     * continuing one per week toward the event date.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleWeekly(Context context, String date, String time,String repeatDuration, String eventName,int eventId) {
        int ID;
        Date date1 = null;
        Date reminderTime;
        String formattedTime = null;
        Calendar calendar = Calendar.getInstance();
        Calendar userDate = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userDate.setTime(date1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        try {
            reminderTime = simpleDateFormat.parse(time);
            formattedTime = simpleDateFormat1.format(Objects.requireNonNull(reminderTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String s = formattedTime.split(" ")[0];
        String[] hourAndMinute = s.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourAndMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourAndMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DATE, 7);
        // Whole weeks from the first alarm to the event date. A 30-day gap gives daysBetween "30"
        // and a count of 4, and the inclusive loop then sets 5 alarms at +0, +7, +14, +21 and +28
        // days from the first.
        int noOfWeeksBtwnCurrentdateToBootTime = Integer.parseInt(daysBetween(calendar.getTime(), userDate.getTime())) / 7;
        Date toAlarm = calendar.getTime();
        if (calendar.before(userDate)) {
            for (int i = 0; i <= noOfWeeksBtwnCurrentdateToBootTime; i++) {
                calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                calendar1.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                calendar1.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                calendar1.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                // An overlarge day of month rolls forward by leniency, so day 28 + 7 lands early
                // in the next month. calendar1 is always one week past the alarm set in this pass
                // and becomes the next pass's time.
                calendar1.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7 * (i + 1));
                ID = CountdownHelper.nextAlarmId();
                Intent nIntent = new Intent(context, NotificationClassReceiver.class);
                nIntent.putExtra("event", eventName);
                nIntent.putExtra("date", date);
                nIntent.putExtra("repeatDuration", repeatDuration);
                nIntent.putExtra("uniqueId", ID);
                PendingIntent pendingIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                pendingAlarmIds.add(ID);
                CountdownHelper.idsByKey.put(eventId, pendingAlarmIds);
                alarmManager.set(AlarmManager.RTC_WAKEUP, toAlarm.getTime(), pendingIntent);
                toAlarm = calendar1.getTime();
            }
        }
    }


    /**
     * Schedules yearly reminders on the event's month and day at the reminder time, from the next
     * such moment after now toward the event date.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleYearly(Context context, String date, String time,String repeatDuration, String eventName,int eventId) {
        int number = 0, ID;
        Date date1 = null;
        Date reminderTime;
        String formattedTime = null;
        Calendar calendar = Calendar.getInstance();
        Calendar userDate = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userDate.setTime(date1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        try {
            reminderTime = simpleDateFormat.parse(time);
            formattedTime = simpleDateFormat1.format(Objects.requireNonNull(reminderTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String s = formattedTime.split(" ")[0];
        String[] hourAndMinute = s.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourAndMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourAndMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        // Today's year with the event's month and day, at the reminder time, or next year once
        // that has passed; yearly alarms are set only when this lies before the event date.
        calendar.set(Calendar.DAY_OF_MONTH, userDate.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, userDate.get(Calendar.MONTH));
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.YEAR, 1);
        }
        // Whole years to the event, counting 365-day years. A gap of 800 days gives 2, so the
        // inclusive loop sets 3 alarms: at calendar, then one and two years later.
        int noOfYearsBtwnCurrentdateToBootTime = Integer.parseInt(daysBetween(calendar.getTime(), userDate.getTime())) / 365;
        Date toAlarm = calendar.getTime();
        if (calendar.before(userDate)) {
                for (int i = 0; i <= noOfYearsBtwnCurrentdateToBootTime; i++) {
                    number++;
                    calendar1.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    calendar1.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    calendar1.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    calendar1.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                    calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    // number counts passes from 1, so calendar1 is one year past the alarm set in
                    // this pass.
                    calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + number);
                    ID = CountdownHelper.nextAlarmId();
                    Intent nIntent = new Intent(context, NotificationClassReceiver.class);
                    nIntent.putExtra("event", eventName);
                    nIntent.putExtra("date", date);
                    nIntent.putExtra("repeatDuration", repeatDuration);
                    nIntent.putExtra("uniqueId", ID);

                    PendingIntent pendingIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    pendingAlarmIds.add(ID);
                    CountdownHelper.idsByKey.put(eventId, pendingAlarmIds);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, toAlarm.getTime(), pendingIntent);
                    toAlarm = calendar1.getTime();
                }
        }
    }

    // Negated count of whole months from the given date to now
    public int monthsBetween(int year, int month, int day) {
        // cal1 is the given date at the current time of day, since set(year, month, day) leaves
        // the other fields as they were.
        Calendar cal1 = Calendar.getInstance();
        cal1.set(year, month, day);
        Calendar cal2 = Calendar.getInstance();
        // Example: today is day 10 of month index 2 and the given date is day 20 of month index 7
        // in the same year. dateDiff is -10; borrowing a 31-day month makes it 21, monthsDiff goes
        // from -1 to 0, adding 2 - 7 gives -5, and 5 is returned. With today on day 20 and the
        // given day 10, dateDiff is 10, monthsDiff starts at 1, and 4 is returned.
        int dateDiff = cal2.get(Calendar.DAY_OF_MONTH) - cal1.get(Calendar.DAY_OF_MONTH);
        int monthsDiff = 0;
        if (dateDiff < 0) {
            // Borrows the current month's length, as column subtraction borrows from the next
            // place.
            int borrrow = cal2.getActualMaximum(Calendar.DAY_OF_MONTH);
            dateDiff = (cal2.get(Calendar.DAY_OF_MONTH) + borrrow) - cal1.get(Calendar.DAY_OF_MONTH);
            monthsDiff = -1;
            // If the borrowed difference is exactly 0, monthsDiff stays at -1.
            if (dateDiff > 0) {
                monthsDiff++;
            }
        } else {
            monthsDiff++;
        }
        monthsDiff += cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH);
        monthsDiff += (cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * 12;
        return -monthsDiff;
    }


    /**
     * Schedules reminders every days days at the reminder time, starting days after today and
     * running toward the event date. A days of 0 throws ArithmeticException at the division below.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleEveryNDays(Context context, int days, String date, String time,String repeatDuration, String eventName,int eventId) {
        int number = 0, ID;
        Date date1 = null;
        Date reminderTime;
        String formattedTime = null;
        Calendar calendar = Calendar.getInstance();
        Calendar userDate = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userDate.setTime(date1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        try {
            reminderTime = simpleDateFormat.parse(time);
            formattedTime = simpleDateFormat1.format(Objects.requireNonNull(reminderTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String s = formattedTime.split(" ")[0];
        String[] hourAndMinute = s.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourAndMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourAndMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DATE, days);
        // Intervals from the first alarm to the event. With days 3 and a 10-day gap the count is
        // 3, and the inclusive loop sets 4 alarms at +0, +3, +6 and +9 days from the first.
        int noOfDaysBtwnCurrentdateToBootTime = Integer.parseInt(daysBetween(calendar.getTime(), userDate.getTime())) / days;
        Date toAlarm = calendar.getTime();

        if (calendar.before(userDate)) {
                for (int i = 0; i <= noOfDaysBtwnCurrentdateToBootTime; i++) {
                    number = number + days;
                    calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    calendar1.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    calendar1.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    calendar1.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    // number grows by days on each pass, so calendar1 is one interval past the
                    // alarm set in this pass. Leniency carries an overlarge day into later months.
                    calendar1.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + number);
                    ID = CountdownHelper.nextAlarmId();
                    Intent nIntent = new Intent(context, NotificationClassReceiver.class);
                    nIntent.putExtra("event", eventName);
                    nIntent.putExtra("date", date);
                    nIntent.putExtra("repeatDuration", repeatDuration);
                    nIntent.putExtra("uniqueId", ID);

                    PendingIntent pendingIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    pendingAlarmIds.add(ID);
                    CountdownHelper.idsByKey.put(eventId, pendingAlarmIds);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, toAlarm.getTime(), pendingIntent);
                    toAlarm = calendar1.getTime();
                }
        }
    }


    /**
     * Schedules reminders every months months on the event's day of month at the reminder time,
     * starting that many months from now.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleEveryNMonths(Context context, int months, String date, String time,String repeatDuration, String eventName,int eventId) {
        int number = 0, ID;
        Date date1 = null;
        Date reminderTime;
        String formattedTime = null;
        Calendar calendar = Calendar.getInstance();
        Calendar userDate = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        try {
            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userDate.setTime(date1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        try {
            reminderTime = simpleDateFormat.parse(time);
            formattedTime = simpleDateFormat1.format(Objects.requireNonNull(reminderTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String s = formattedTime.split(" ")[0];
        String[] hourAndMinute = s.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourAndMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourAndMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, userDate.get(Calendar.DAY_OF_MONTH));
        // Adding to MONTH directly relies on leniency to carry past month index 11 into later
        // years.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + months);
        int noOfMonthsBtwnCurrentdateToBootTime = monthsBetween(userDate.get(Calendar.YEAR), userDate.get(Calendar.MONTH), userDate.get(Calendar.DATE));
        Date toAlarm = calendar.getTime();
        if (calendar.before(userDate)) {
                // Unlike the day, week and year loops, this bound is exclusive. With months 2 and
                // 7 months to go it sets 3 alarms: at calendar, +2 and +4 months. A months of 0
                // throws ArithmeticException here once the loop is reached.
                for (int i = 0; i < noOfMonthsBtwnCurrentdateToBootTime / months; i++) {
                    number = number + months;
                    calendar1.set(Calendar.DAY_OF_MONTH, userDate.get(Calendar.DAY_OF_MONTH));
                    calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + number);
                    calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    calendar1.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    calendar1.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    calendar1.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                    ID = CountdownHelper.nextAlarmId();
                    Intent nIntent = new Intent(context, NotificationClassReceiver.class);
                    nIntent.putExtra("event", eventName);
                    nIntent.putExtra("date", date);
                    nIntent.putExtra("repeatDuration", repeatDuration);
                    nIntent.putExtra("uniqueId", ID);
                    PendingIntent pendingIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(context, ID, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    pendingAlarmIds.add(ID);
                    CountdownHelper.idsByKey.put(eventId, pendingAlarmIds);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, toAlarm.getTime(), pendingIntent);
                    toAlarm = calendar1.getTime();

                    calendar1.after(userDate);
                }
        }
    }

    /**
     * Acts only on the boot-completed action, compared case-insensitively. An intent with no
     * action throws at the comparison.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                eventDatabase=new EventDatabase(context);
                    events = eventDatabase.getEvents();
                    // A null list leaves eventIds empty, so no alarms are scheduled.
                    if (events!= null) {
                        for (int i = 0; i < events.size(); i++) {
                            eventIds.add(events.get(i).getId());
                        }
                    }
                    for (int i = 0; i < eventIds.size(); i++) {
                        Event2 e = eventDatabase.getEvent(eventIds.get(i));
                        // A new list for each event keeps that event's alarm IDs apart from other
                        // events' IDs in CountdownHelper.idsByKey.
                        pendingAlarmIds=new ArrayList<>();
                        // Only events with status 1 get alarms. Every event, whatever its status,
                        // still reaches the alarm-ID check below.
                        if (e.getStatus() == 1) {
                            scheduleOnce(context, e.getDate(),e.getTime(),e.getName(),eventIds.get(i));
                            if (e.getRepeat() != null)
                            {
                                // Repeat text such as "3 Days" or "2 Months" carries its count as
                                // the first space-separated word; a non-numeric word throws
                                // NumberFormatException. These English words are matched
                                // literally, while the fixed choices are compared with localized
                                // strings. The checks are separate ifs, so text that matches more
                                // than one schedules each.
                                if (e.getRepeat().contains("Days")) {
                                    // The repeatDuration passed is a localized label.
                                    // NotificationClassReceiver only tests that it is non-null and
                                    // never shows it.
                                    scheduleEveryNDays(context, Integer.parseInt(e.getRepeat().split(" ")[0]), e.getDate()
                                            , e.getTime(), context.getResources().getString(R.string.every_x_day),e.getName(),eventIds.get(i));
                                }
                                if (e.getRepeat().contains("Months")) {
                                    scheduleEveryNMonths(context, Integer.parseInt(e.getRepeat().split(" ")[0]), e.getDate()
                                            , e.getTime(), context.getResources().getString(R.string.every_x_month),e.getName(),eventIds.get(i));
                                }

                                if (e.getRepeat().equalsIgnoreCase(context.getResources().getString(R.string.every_week))) {
                                    scheduleWeekly(context, e.getDate()
                                            , e.getTime(), context.getResources().getString(R.string.every_week),e.getName(),eventIds.get(i));
                                }
                                if (e.getRepeat().equalsIgnoreCase(context.getResources().getString(R.string.every_month))) {
                                    scheduleMonthly(context, e.getDate()
                                            , e.getTime(), context.getResources().getString(R.string.every_month),e.getName(),eventIds.get(i));
                                }
                                if (e.getRepeat().equalsIgnoreCase(context.getResources().getString(R.string.every_year))) {
                                    scheduleYearly(context, e.getDate()
                                            , e.getTime(), context.getResources().getString(R.string.every_year),e.getName(),eventIds.get(i));
                                }
                            }
                        }
                        // An event with a non-zero alarm ID has that ID replaced by its event ID
                        // and is added to CountdownHelper.items.
                        if(e.getAlarmId()!=0){
                            e.setAlarmId(eventIds.get(i));
                            CountdownHelper.items.add(e);
                        }
                    }
            }

    }
}
