/*
 * Collects a new countdown event on one screen and, on save, stores it and arms alarms that
 * broadcast to NotificationClassReceiver. As the user picks the date, time, sticker, background
 * and repeat choice, each is written into the bound views, the static selections in
 * CountdownHelper and the shared eventData object. The scheduling methods later read the date and
 * time back from the views' text, so that text format links the pickers to the alarms. Every alarm
 * armed here adds its id to alarmIds, and the save handler files that list in a static map under
 * the value insertEvent returns. onCreate must build binding, the loading dialog and preferences
 * before any listener or the network receiver can run, and the receiver is registered only between
 * onResume and onPause.
 */
package com.example.date_countdown.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Receiver.NotificationClassReceiver;
import com.example.date_countdown.Utils.NetworkChangeReceiver;
import com.my.googlead.GoogleNativeAdView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import unnamed.NotificationTask;
import unnamed.EventDatabase;
import unnamed.IconAdapter;
import unnamed.IconDialog;
import unnamed.LoadingDialog;
import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.PreferenceHelper;
import unnamed.IconSelectListener;
import unnamed.Event2;
import unnamed.CountdownHelper;
import unnamed.AddEventItemBinding;

@SuppressLint("InflateParams")
public class AddEventItemActivity extends BaseActivity implements IconSelectListener {

    // --------- ICONS / LIST ----------
    public String[] iconAssets;
    /**
     * Full asset paths of the form "icons/<name>", rebuilt as a fresh list each time the sticker
     * dialog opens.
     */
    public ArrayList<String> iconPathList;
    /**
     * After the loop this refers to the same list object as iconPathList; onIconSelected reads the
     * position it receives against this list.
     */
    public ArrayList<String> iconPaths;
    public IconAdapter iconAdapter;
    /**
     * Asset-relative path of the chosen sticker, saved as the event's icon on save; it stays null
     * if no sticker is picked.
     */
    public String iconPath;
    /**
     * Recreated for each asset name, so it carries nothing from one pass to the next.
     */
    public StringBuilder pathBuilder;

    // --------- IMAGE (BACKGROUND) ----------
    public String imagePath;
    /**
     * Display name returned with the background image; when it is absent the label shows the
     * file's own name instead.
     */
    public String splitName;

    // --------- DATE/TIME PICKERS ----------
    public int year, month, dayOfMonth;
    /**
     * Both stay 0 until the time picker first opens, and 0/0 is read as "never opened", which
     * seeds the dialog with the current time.
     */
    public int hour, minute;

    /**
     * Twelve-hour pieces of the showTime text; a pick of 19:05 becomes "07", "05" and "PM".
     */
    public String hourText, minuteText, amPm;
    /**
     * Created with the activity object, so the date picker's first default is the day of that
     * moment, not the moment the dialog opens.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Picked date as day-month-year with no zero padding and a one-based month.
     */
    public String selectedDate;

    // --------- REPEAT OPTIONS ----------
    public String repeatText;      // repeat label shown in the UI
    public int dayInterval;        // result from Day NumberPicker
    public int monthInterval;      // result from Month NumberPicker

    // --------- DATA MODELS ----------
    public Event2 eventData = new Event2();
    /**
     * Built at field initialisation with this activity as context; the value its insertEvent
     * returns on save is sent back to the caller as "key".
     */
    public EventDatabase eventRepository = new EventDatabase(this);

    // --------- NOTIFICATION / ALARMS ----------
    public ArrayList<Integer> alarmIds = new ArrayList<>();
    /**
     * Follows the notification switch; while it is false the repeat menu shows a toast instead of
     * opening.
     */
    public boolean notificationEnabled = false;

    // --------- VIEWS / DIALOGS ----------
    public IconDialog iconDialog;
    public RecyclerView iconRecyclerView;
    public ImageView closeButton;
    public LoadingDialog loadingDialog;
    public GoogleNativeAdView nativeAdView;

    // --------- NETWORK ----------
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Connectivity callback: the loading dialog is dismissed when connected and shown when not, so
     * loadingDialog, made in onCreate, must exist before onResume registers this receiver.
     */
    public NetworkChangeReceiver networkReceiver =
            new NetworkChangeReceiver(isConnected -> {
                onNetworkChanged(isConnected);
                if (isConnected) {
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.show();
                }
            });

    public Runnable hideRunnable;

    // --------- MISC ----------
    public String assetDirectory = "icons";
    /**
     * Assigned in onCreate; every listener and scheduling method reaches the views through it, so
     * none of them may run earlier.
     */
    public AddEventItemBinding binding;
    public PreferenceHelper preferences;

    // --------- UI HELPERS ----------
    public final void showRepeatText(String text) { binding.repeatTimes.setText(text); }

    /**
     * The first call finds all three fields at 0 and opens on today's date from calendar; because
     * this method then stores that date in the fields, every later call takes the else branch and
     * opens on the day the callback last stored in CountdownHelper.
     */
    public void showDatePicker() {
        if (year == 0 && month == 0 && dayOfMonth == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            year = CountdownHelper.selectedYear;
            month = CountdownHelper.selectedMonth;
            dayOfMonth = CountdownHelper.selectedDay;
        }

        DatePickerDialog datePicker = new DatePickerDialog(this,
                (view, selectedYear, selectedMonth, selectedDay) -> {
                    // DatePicker months are zero-based, hence the +1: month index 2 and day 5 give
                    // "5-3-" followed by the year. The scheduling methods parse this with
                    // dd-MM-yyyy, whose parser accepts one-digit fields between the dashes.
                    selectedDate = (selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear);
                    CountdownHelper.selectedYear = selectedYear;
                    CountdownHelper.selectedMonth = selectedMonth;
                    CountdownHelper.selectedDay = selectedDay;
                    binding.showDate.setText(selectedDate);
                }, year, month, dayOfMonth);
        datePicker.updateDate(year, month, dayOfMonth);
        datePicker.show();
    }

    /**
     * Replaces the static map reference with the given map; the save handler passes in the map
     * that field already holds.
     */
    public void saveAlarmIds(HashMap<Integer, ArrayList<Integer>> map) { CountdownHelper.idsByKey = map; }

    /**
     * The dialog's own callback only closes it; this must run before the network receiver can call
     * show or dismiss.
     */
    public final void initLoadingDialog(Activity activity) {
        loadingDialog = new LoadingDialog(activity, () -> loadingDialog.dismiss());
    }

    /**
     * Prompts only on devices whose manufacturer string equals one fixed value (case ignored), and
     * only while "isChecked" is false. That flag is set by the checkbox in the dialog
     * onActivityResult shows for request code 3, so ticking it stops any further prompts.
     */
    public void requestNotificationPermission() {
        if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            if (!preferences.getBoolean("isChecked")) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage(getResources().getString(R.string.setPermission));
                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.Ok),
                        (dialog, which) -> {
                            // From Android O the settings screen gets the package through
                            // EXTRA_APP_PACKAGE; the else branch passes the package and uid as
                            // "app_package" and "app_uid" extras instead. Both use request code 3,
                            // so onActivityResult shows the confirmation dialog when the user
                            // returns.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                preferences.putBoolean("isfirstTime", true);
                                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getApplicationContext().getPackageName());
                                startActivityForResult(intent, 3);
                                // NotificationTask runs on a Timer thread about 50 ms after the
                                // settings screen is requested.
                                new Timer().schedule(new NotificationTask(this), 50);
                            } else {
                                preferences.putBoolean("isfirstTime", true);
                                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                                startActivityForResult(intent, 3);
                                new Timer().schedule(new NotificationTask(this), 50);
                            }
                        });
                alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            // Declining clears "isNotification", so the switch's checked listener
                            // asks again the next time the switch is turned on.
                            preferences.putBoolean("isNotification", false);
                        });
                alertDialogBuilder.create().show();
            }
        }
    }

    /**
     * getCurrentFocus returns null when no view holds focus, and then nothing is done.
     */
    public final void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called from the save handler only while the switch is on. The date text must parse as
     * dd-MM-yyyy and the time text as hh:mm a. If either parse fails, the exception is printed and
     * the null result then throws at setTime or split.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleNotification() {
        // One-shot alarm at the chosen date and time. calTemp holds the parsed date at midnight,
        // and now is the current time.
        Calendar cal = Calendar.getInstance();
        Calendar calTemp = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        Date mDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            mDate = sdf.parse(binding.showDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calTemp.setTime(mDate);
        String string = binding.showTime.getText().toString();
        // Reads the twelve-hour showTime text with English AM/PM markers and rewrites it as
        // 24-hour text, so "07:05 PM" becomes "19:05". The output pattern has no space, so the
        // split on " " below leaves the whole string in timeParts[0].
        SimpleDateFormat inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outSDF = new SimpleDateFormat("HH:mm");
        String outString = null;
        try {
            outString = outSDF.format(Objects.requireNonNull(
                    inSDF.parse(string)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] timeParts = outString.split(" ");
        String[] split = timeParts[0].split(":");
        // Calendar.set is resolved lazily when the time is read, so setting the day before the
        // month still lands on the intended date.
        cal.set(Calendar.DATE, calTemp.get(Calendar.DATE));
        cal.set(Calendar.MONTH, calTemp.get(Calendar.MONTH));
        cal.set(Calendar.YEAR, calTemp.get(Calendar.YEAR));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.set(Calendar.SECOND, 0);

        // The alarm is armed only when the target is now or later; a past date and time add no id
        // and arm nothing.
        if (!now.getTime().after(cal.getTime())) {
            // A code from the clock that no other alarm holds serves as both the PendingIntent
            // request code and the uniqueId extra. It keeps the clock's low 32 bits, so it may be
            // negative.
            // The request code keeps each alarm's PendingIntent apart: equal intents with equal
            // request codes share one PendingIntent, and FLAG_UPDATE_CURRENT then replaces its
            // extras.
            int alarmId = CountdownHelper.nextAlarmId();
            // The extras carry the title, the date text, the id and a "notify" marker; the repeat
            // schedulers send "repeatDuration" in place of "notify".
            Intent intent = new Intent(this, NotificationClassReceiver.class);
            intent.putExtra("event", binding.eventTitle.getText().toString());
            intent.putExtra("date", binding.showDate.getText().toString());
            intent.putExtra("uniqueId", alarmId);
            intent.putExtra("notify", "notify");
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists only from API 23, so older releases pass FLAG_UPDATE_CURRENT
            // alone.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Recorded before arming so that the save handler can file it under the event's key.
            alarmIds.add(alarmId);
            AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            // set, not setExact: from API 19 the platform may deliver an alarm late in order to
            // batch wakeups.
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Whole days from s to e, truncated toward zero by long division: 10 days and 5 hours give
     * "10", and e lying two and a half days before s gives "-2". The result is returned as text,
     * which every caller parses back with Integer.parseInt.
     */
    public String daysBetween(Date s, Date e) {
        long difference = (e.getTime() - s.getTime()) / DateUtils.DAY_IN_MILLIS;
        return String.valueOf(difference);
    }

    /**
     * Monthly alarms on the event's day of month at the chosen time, starting one month after
     * today. monthsBetween sets the pass count n, so the alarms fall at cal plus 0 to n−1 months,
     * and a count of 0 or less arms nothing.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleMonthlyReminders() {
        Calendar cal = Calendar.getInstance();
        Calendar calTemp = Calendar.getInstance();
        // This local shadows the calendar field and is reused on each pass to hold the next
        // occurrence.
        Calendar calendar = Calendar.getInstance();
        Date mDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            mDate = sdf.parse(binding.showDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calTemp.setTime(mDate);
        String string = binding.showTime.getText().toString();
        SimpleDateFormat inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outSDF = new SimpleDateFormat("HH:mm");
        String outString = null;
        try {
            outString = outSDF.format(Objects.requireNonNull(inSDF.parse(string)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] timeParts = outString.split(" ");
        String[] split = timeParts[0].split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DATE, calTemp.get(Calendar.DATE));
        // Only the day comes from the event; month and year start from today, and the month then
        // moves one forward. A day past the month's length rolls into the following month under
        // the lenient Calendar.
        cal.add(Calendar.MONTH, 1);
        int monthsBetween = monthsBetween(calTemp.get(Calendar.YEAR), calTemp.get(Calendar.MONTH), calTemp.get(Calendar.DATE));
        int monthsAhead = 0;
        Date mDate1 = cal.getTime();
        // The loop runs only when the first alarm comes before the event's midnight; otherwise no
        // id is added and nothing is armed.
        if (cal.before(calTemp)) {
            for (int i = 0; i < monthsBetween; i++) {
                monthsAhead++;
                calendar.set(Calendar.DATE, calTemp.get(Calendar.DATE));
                // Month indexes past 11 roll into the next year: index 10 plus 3 gives 13, which
                // resolves to index 1 of cal's year plus one.
                calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH) + monthsAhead);
                calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                calendar.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, cal.get(Calendar.SECOND));
                int alarmId = CountdownHelper.nextAlarmId();
                Intent intent = new Intent(this, NotificationClassReceiver.class);
                intent.putExtra("event", binding.eventTitle.getText().toString());
                intent.putExtra("date", binding.showDate.getText().toString());
                intent.putExtra("repeatDuration", binding.repeatTimes.getText().toString());
                intent.putExtra("uniqueId", alarmId);
                PendingIntent pendingIntent;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                alarmIds.add(alarmId);
                AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
                // Each pass arms the time held in mDate1, which is cal itself on the first pass
                // and after that the occurrence worked out on the previous pass; the occurrence
                // worked out on the last pass is never armed.
                alarmManager.set(AlarmManager.RTC_WAKEUP, mDate1.getTime(), pendingIntent);
                mDate1 = calendar.getTime();
                calendar.after(calTemp);
            }
        }
    }

    /**
     * Weekly alarms at the chosen time, starting seven days from today and armed only while that
     * first alarm falls before the event's midnight. week + 1 passes arm the first alarm and then
     * one more for each week. Example: an event midnight 23 days and 4 hours after the first alarm
     * gives 23 days and week 3, so alarms land at the first time plus 0, 7, 14 and 21 days.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleWeeklyReminders() {
        Calendar cal = Calendar.getInstance();
        Calendar calTemp = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Date mDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            mDate = sdf.parse(binding.showDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calTemp.setTime(mDate);
        String string = binding.showTime.getText().toString();
        SimpleDateFormat inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outSDF = new SimpleDateFormat("HH:mm");
        String outString = null;
        try {
            outString = outSDF.format(Objects.requireNonNull(
                    inSDF.parse(string)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] timeParts = outString.split(" ");
        String[] split = timeParts[0].split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.set(Calendar.SECOND, 0);
        // Nothing from the event's date enters cal here, so the series follows today's weekday
        // rather than the event's.
        cal.add(Calendar.DATE, 7);
        Date date = cal.getTime();
        String daysText = daysBetween(date, calTemp.getTime());
        int daysToEvent = Integer.parseInt(daysText);
        // Whole days to the event divided by 7, rounded down; a negative day count yields no
        // passes, because the before check below already fails.
        int week = daysToEvent / 7;
        Date mDate1 = cal.getTime();
        if (cal.before(calTemp)) {
            for (int i = 0; i <= week; i++) {
                calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                calendar.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, cal.get(Calendar.SECOND));
                // Day numbers past the month's end roll forward: day 28 plus 7 is day 35, which
                // resolves into the next month.
                calendar.set(Calendar.DATE, cal.get(Calendar.DATE) + 7 * (i + 1));
                int alarmId = CountdownHelper.nextAlarmId();
                Intent intent = new Intent(this, NotificationClassReceiver.class);
                intent.putExtra("event", binding.eventTitle.getText().toString());
                intent.putExtra("date", binding.showDate.getText().toString());
                intent.putExtra("repeatDuration", binding.repeatTimes.getText().toString());
                intent.putExtra("uniqueId", alarmId);
                PendingIntent pendingIntent;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                alarmIds.add(alarmId);
                // As in the monthly loop, this arms the time carried over from the previous pass,
                // starting with cal.
                alarmManager.set(AlarmManager.RTC_WAKEUP, mDate1.getTime(), pendingIntent);
                mDate1 = calendar.getTime();
            }
        }
    }

    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleYearlyReminders() {
        // Yearly alarms on the event's day and month at the chosen time, from this year's date or,
        // once that has passed, next year's. They are armed only when it is before the event date.
        Calendar cal = Calendar.getInstance();
        Calendar calTemp = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Date mDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            mDate = sdf.parse(binding.showDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calTemp.setTime(mDate);
        String string = binding.showTime.getText().toString();
        SimpleDateFormat inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outSDF = new SimpleDateFormat("HH:mm");
        String outString = null;
        try {
            outString = outSDF.format(Objects.requireNonNull(
                    inSDF.parse(string)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] timeParts = outString.split(" ");
        String[] split = timeParts[0].split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DATE, calTemp.get(Calendar.DATE));
        cal.set(Calendar.MONTH, calTemp.get(Calendar.MONTH));
        if (cal.before(Calendar.getInstance())) {
            cal.add(Calendar.YEAR, 1);
        }
        Date date = cal.getTime();
        // year is whole days to the event divided by 365, so 800 days give 2, and the loop's three
        // passes arm cal, cal plus one year and cal plus two years.
        String daysText = daysBetween(date, calTemp.getTime());
        int daysToEvent = Integer.parseInt(daysText);
        int year = daysToEvent / 365;    // Year
        int yearsAhead = 0;
        Date mDate1 = cal.getTime();
        if (cal.before(calTemp)) {
            for (int i = 0; i <= year; i++) {
                yearsAhead++;
                calendar.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, cal.get(Calendar.SECOND));
                calendar.set(Calendar.DATE, cal.get(Calendar.DATE));
                calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                // yearsAhead counts passes, so each pass moves one year further. A 29 February in a
                // non-leap year rolls to 1 March.
                calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR) + yearsAhead);
                int alarmId = CountdownHelper.nextAlarmId();
                Intent intent = new Intent(this, NotificationClassReceiver.class);
                intent.putExtra("event", binding.eventTitle.getText().toString());
                intent.putExtra("date", binding.showDate.getText().toString());
                intent.putExtra("repeatDuration", binding.repeatTimes.getText().toString());
                intent.putExtra("uniqueId", alarmId);
                PendingIntent pendingIntent;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                alarmIds.add(alarmId);
                alarmManager.set(AlarmManager.RTC_WAKEUP, mDate1.getTime(), pendingIntent);
                mDate1 = calendar.getTime();
            }
        }
    }

    // --------- CLICK LISTENERS ----------
    public final void setupClickListeners() {
        // onBackPressed here only calls the superclass, so this closes the screen without saving.
        binding.backToHome.setOnClickListener(v -> onBackPressed());

        // A new dialog and grid are built on every tap. Picking an icon reaches onIconSelected
        // because this activity registers itself as the adapter's listener.
        binding.chooseSticker.setOnClickListener(v -> {
            iconDialog = new IconDialog(this, R.style.TransparentDialog);
            View view = getLayoutInflater().inflate(R.layout.icon_image_layout, null);
            iconDialog.setContentView(view);

            iconRecyclerView = view.findViewById(R.id.imageIcon_recyclerView);
            closeButton = view.findViewById(R.id.icon_closeBtn);

            // ---------- STICKER LOGIC ----------
            try {
                iconAssets = getApplicationContext().getResources().getAssets().list(assetDirectory);
            } catch (IOException e) {
                e.printStackTrace();
            }

            iconPathList = new ArrayList<>();
            for (String iconName : iconAssets) {
                iconPaths = iconPathList;
                pathBuilder = new StringBuilder();
                pathBuilder.append(assetDirectory);
                pathBuilder.append("/");
                pathBuilder.append(iconName);
                iconPaths.add(pathBuilder.toString());
            }

            iconAdapter = new IconAdapter(this, iconPaths);
            // Seven columns when CountdownHelper.isTablet reports a tablet, five otherwise.
            if (CountdownHelper.isTablet(this)) {
                iconRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
            } else {
                iconRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            }
            iconRecyclerView.setAdapter(iconAdapter);
            iconAdapter.setIconSelectListener(this);
            closeButton.setOnClickListener(v1 -> iconDialog.dismiss());
            iconDialog.show();
        });

        binding.datePicker.setOnClickListener(v -> {
            showDatePicker();
            hideKeyboard();
        });

        // Uses the same "0/0 means never opened" rule as the date picker; after the first open,
        // the dialog starts at the hour and minute last stored in CountdownHelper.
        binding.timePicker.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            if (hour == 0 && minute == 0) {
                hour = now.get(Calendar.HOUR_OF_DAY);
                minute = now.get(Calendar.MINUTE);
            } else {
                hour = CountdownHelper.selectedHour;
                minute = CountdownHelper.selectedMinute;
            }
            TimePickerDialog mTimePicker = new TimePickerDialog(AddEventItemActivity.this, (timePicker, selectedHour, selectedMinute) -> {
                hourText = String.valueOf(selectedHour);
                minuteText = String.valueOf(selectedMinute);
                // Turns the 24-hour pick into twelve-hour text: 19 gives "07" with PM, 12 stays
                // "12" with PM, and 0 gives "00" with AM, which the hh:mm a parser in the
                // scheduling methods reads back as hour 0.
                if (selectedHour <= 12) {
                    hourText = (selectedHour < 10 ? "0" : "") + selectedHour;
                } else {
                    int hour12 = selectedHour - 12;
                    hourText = (hour12 < 10 ? "0" : "") + hour12;
                }

                minuteText = selectedMinute < 10 ? ("0" + selectedMinute) : ("" + selectedMinute);
                amPm = (selectedHour < 12) ? "AM" : "PM";
                String showTime = hourText + ":" + minuteText + " " + amPm;
                binding.showTime.setText(showTime);
                // The raw 24-hour values are kept only for reopening the dialog; scheduling reads
                // the text set above.
                CountdownHelper.selectedHour = selectedHour;
                CountdownHelper.selectedMinute = selectedMinute;
            }, hour, minute, false);
            mTimePicker.updateTime(hour, minute);
            mTimePicker.show();
            hideKeyboard();
        });

        // Tapping the row toggles the switch by hand. When turning it on, "isNotification" is
        // written before setChecked, because setChecked also runs the checked listener below,
        // which calls for the permission prompt only while that flag reads false; here the prompt
        // is called directly instead.
        binding.clickNotification.setOnClickListener(v -> {
            if (!binding.notifyOnOff.isChecked()) {
                preferences.putBoolean("isNotification", true);

                requestNotificationPermission();
                binding.notifyOnOff.setChecked(true);
                eventData.setNotification(1);
                notificationEnabled = true;
            } else {
                binding.notifyOnOff.setChecked(false);
                eventData.setNotification(0);
                notificationEnabled = false;
            }
        });

        // Runs on direct toggles of the switch and on the setChecked calls above. It keeps
        // eventData's notification value (1 or 0) and notificationEnabled in step with the switch.
        binding.notifyOnOff.setOnCheckedChangeListener
                ((buttonView, isChecked) -> {
                    if (binding.notifyOnOff.isChecked()) {
                        if (!preferences.getBoolean("isNotification")) {
                            requestNotificationPermission();
                        }
                        eventData.setNotification(1);
                        notificationEnabled = true;
                    } else {
                        eventData.setNotification(0);
                        notificationEnabled = false;
                    }
                });

        // --------- CHOOSE REPEAT CLICK ----------
        binding.menuRepeatNotification.setOnClickListener(v -> {
            // The repeat dialog opens only when notifications are on and both the date and time
            // text are non-empty; otherwise a toast says which is missing.
            if (!notificationEnabled) {
                Toast.makeText(
                        this, getResources().getString(R.string.enable_notificationTxt), Toast.LENGTH_SHORT).show();
            } else if (!binding.showDate.getText().toString().isEmpty() && !binding.showTime.getText().toString().isEmpty()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(AddEventItemActivity.this);
                builder.setTitle(R.string.repeat_notiMsg);
                String[] options = {
                        getResources().getString(R.string.no_repeat),
                        getResources().getString(R.string.every_week),
                        getResources().getString(R.string.every_month),
                        getResources().getString(R.string.every_year),
                        getResources().getString(R.string.every_x_day),
                        getResources().getString(R.string.every_x_month)
                };

                // which is the index of the tapped row in options. Rows 0 to 3 store their label
                // directly, and rows 4 and 5 open a number picker first. The stored label is what
                // the save handler matches to choose a scheduler.
                builder.setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        showRepeatText(options[0]);
                        eventData.setRepeatDuration(options[0]);
                    }
                    if (which == 1) {
                        showRepeatText(options[1]);
                        eventData.setRepeatDuration(options[1]);
                    }
                    if (which == 2) {
                        showRepeatText(options[2]);
                        eventData.setRepeatDuration(options[2]);
                    }
                    if (which == 3) {
                        showRepeatText(options[3]);
                        eventData.setRepeatDuration(options[3]);
                    }
                    if (which == 4) {
                        AlertDialog.Builder pickerBuilder = new AlertDialog.Builder(AddEventItemActivity.this);
                        pickerBuilder.setTitle(getResources().getString(
                                R.string.select_day));
                        View dialogView = getLayoutInflater().inflate(R.layout.number_picker, null);
                        pickerBuilder.setView(dialogView);

                        NumberPicker numberPicker = dialogView.findViewById(R.id.day_numberPicker);
                        numberPicker.setMinValue(1);
                        numberPicker.setMaxValue(500);
                        // dayInterval changes only when the wheel moves: saving an untouched wheel
                        // keeps the earlier value, and 0 (never moved) becomes 1. The label is the
                        // count followed by the days string, and the save handler detects it with
                        // contains("Days").
                        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> dayInterval = picker.getValue());
                        pickerBuilder.setPositiveButton(getResources().getString(R.string.eventSave), (pickerDialog, button) -> {
                            if (dayInterval == 0) {
                                dayInterval = 1;
                            }
                            repeatText = (dayInterval + " " + getResources().getString(R.string.countDown_days));
                            showRepeatText(repeatText);
                            eventData.setRepeatDuration(repeatText);
                            pickerDialog.dismiss();
                        });
                        pickerBuilder.create().show();
                    }
                    if (which == 5) {
                        AlertDialog.Builder pickerBuilder = new AlertDialog.Builder(AddEventItemActivity.this);
                        pickerBuilder.setTitle(getResources().getString(
                                R.string.select_month));
                        View dialogView = getLayoutInflater().inflate(R.layout.number_picker, null);
                        pickerBuilder.setView(dialogView);

                        NumberPicker numberPicker = dialogView.findViewById(R.id.day_numberPicker);
                        numberPicker.setMinValue(1);
                        numberPicker.setMaxValue(100);
                        // Same scheme with a range of 1 to 100; monthInterval becomes the step for
                        // scheduleMonthRepeats, chosen on save when the label contains "Months".
                        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> monthInterval = picker.getValue());
                        pickerBuilder.setPositiveButton(getResources().getString(R.string.eventSave), (pickerDialog, button) -> {
                            if (monthInterval == 0) {
                                monthInterval = 1;
                            }
                            repeatText = (monthInterval + " " + getResources().getString(R.string.month));
                            showRepeatText(repeatText);
                            eventData.setRepeatDuration(repeatText);
                            pickerDialog.dismiss();
                        });
                        pickerBuilder.create().show();
                    }
                });
                builder.create().show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_date_time), Toast.LENGTH_SHORT).show();
            }
        });

        // --------- CHOOSE BACKGROUND CLICK ----------
        binding.chooseBackground.setOnClickListener(v -> {
            // Request code 11 sends the reply to the background branch of onActivityResult.
            Intent intent = new Intent(this, BackGroundImageActivity.class);
            startActivityForResult(intent, 11);
        });

        // --------- SAVE CLICK ----------
        binding.eventSave.setOnClickListener(v -> {
            String title = binding.eventTitle.getText().toString();
            String date = binding.showDate.getText().toString();
            String time = binding.showTime.getText().toString();
            String notes = binding.editNotes.getText().toString();
            // Title, date and time are checked in that order, and only the first empty field is
            // marked with an error; nothing is saved until all three are filled.
            if (title.isEmpty()) {
                binding.eventTitle.setError(getResources().getString(R.string.event_validation));
            } else if (date.isEmpty()) {
                binding.showDate.setError(getResources().getString(R.string.date_validation));
            } else if (time.isEmpty()) {
                binding.showTime.setError(getResources().getString(R.string.time_validation));
            } else {
                // On the first valid save only the flag is set and VideoActivity opens; the event
                // is not stored, so the user must save again to record it.
                if (!preferences.getBoolean("firstdone")) {
                    preferences.putBoolean("firstdone", true);
                    Intent intent = new Intent(AddEventItemActivity.this, VideoActivity.class);
                    startActivity(intent);
                } else {
                    eventData.setTitle(title);
                    eventData.setIcon(iconPath);
                    eventData.setDate(date);
                    eventData.setTime(time);
                    eventData.setNotes(notes);
                    // The one-shot alarm depends on the switch, while the repeat schedulers below
                    // are chosen from the repeat label alone.
                    if (binding.notifyOnOff.isChecked()) {
                        scheduleNotification();
                    }
                    eventData.setRepeatDuration(binding.repeatTimes.getText().toString());
                    // Weekly, monthly and yearly are matched as whole labels with case ignored;
                    // the custom intervals are found by substring and pass dayInterval or
                    // monthInterval as the step.
                    if (binding.repeatTimes.getText().toString().equalsIgnoreCase(getResources().getString(R.string.every_week))) {
                        scheduleWeeklyReminders();
                    }
                    if (binding.repeatTimes.getText().toString().equalsIgnoreCase(getResources().getString(R.string.every_month))) {
                        scheduleMonthlyReminders();
                    }
                    if (binding.repeatTimes.getText().toString().equalsIgnoreCase(getResources().getString(R.string.every_year))) {
                        scheduleYearlyReminders();
                    }
                    if (binding.repeatTimes.getText().toString().contains("Days")) {
                        scheduleDayRepeats(dayInterval);
                    }
                    if (binding.repeatTimes.getText().toString().contains("Months")) {
                        scheduleMonthRepeats(monthInterval);
                    }
                    eventData.setImage(imagePath);
                    long key = eventRepository.insertEvent(eventData);
                    Intent result = new Intent();
                    result.putExtra("key", key);
                    setResult(RESULT_OK, result);

                    // finish only requests the close; the lines after it still run during this
                    // click.
                    finish();
                    hideKeyboard();

                    // remember the alarm ids scheduled for this event
                    CountdownHelper.idsByKey.put((int) key, alarmIds);
                    Log.d("checkRepeatDuration", "initClickAction: " + CountdownHelper.idsByKey.size());
                    saveAlarmIds(CountdownHelper.idsByKey);
                }

            }
        });
    }

    // --------- INTERFACE METHODS ----------

    /*This is for stickers */
    @Override
    public void onIconSelected(int position) {
        // iconPaths is null until the sticker dialog has opened once.
        if (iconPaths != null) {
            iconPath = iconPaths.get(position);
            if (iconPath != null) {
                binding.stickerName.setText(iconPath);
            }
            // This local imagePath shadows the background-image field, so choosing a sticker
            // leaves the background path unchanged; the asset is loaded through its android_asset
            // URL and center-cropped into the sticker preview.
            String imagePath = "file:///android_asset/" + iconPaths.get(position);
            Glide.with(this)
                    .load(imagePath)
                    .apply(new RequestOptions().centerCrop())
                    .into(binding.stickerIcon);
            iconDialog.dismiss();
        }
    }

    // --------- LIFECYCLE ----------
    @Override
    public void onBackPressed() { super.onBackPressed(); }

    /**
     * binding, the loading dialog and preferences are created before setupClickListeners runs and
     * before onResume registers the network receiver, since both use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddEventItemBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The status bar colour can be set only from Lollipop, and the window must draw system bar
        // backgrounds for it to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.actionBarAddEvent));
        }
        initLoadingDialog(this);
        preferences = new PreferenceHelper(this);

        nativeAdView = findViewById(R.id.googleNativeAdView);
        // The ad view gets a 60 dp height, converted to pixels by PreferenceHelper.dpToPx, before
        // the ad loads.
        nativeAdView.setHeight(PreferenceHelper.dpToPx(60));
        nativeAdView.loadAd(this, AdConfig.getInstance().getNativeAdLoader(), true);
        nativeAdView.reloadAd();

        setupClickListeners();

        // Sets defaults for the four preference flags; the listeners read these flags only when
        // the user acts, after onCreate has returned.
        preferences.initBoolean("isfirstTime", false);
        preferences.initBoolean("isChecked", false);
        preferences.initBoolean("isNotification", false);
        preferences.initBoolean("firstdone", false);
    }

    /**
     * Called by the network callback on each change, before the loading dialog is shown or
     * dismissed; its body is empty.
     */
    public final void onNetworkChanged(boolean isConnected) {
    }

    /**
     * Unregistering here pairs with registering in onResume, so the receiver is attached only
     * while the screen is in the foreground.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(hideRunnable);
        unregisterReceiver(networkReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Handles two request codes: 11 from the background picker, and 3 from the notification
     * settings screen that requestNotificationPermission starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            // Only result code 101 counts as a picked image; "image" holds the path saved on the
            // event, and "splitName" an optional name for the label.
            if (resultCode == 101) {
                // Fetch path from result intent
                imagePath = data.getStringExtra("image");
                splitName = data.getStringExtra("splitName");

                if (imagePath != null) {
                    File imageFile = new File(imagePath);
                    if (splitName != null) {
                        binding.bgImageName.setText(splitName);
                    } else {
                        binding.bgImageName.setText(imageFile.getName());
                    }
                }
            }
        }
        // Shown each time the settings screen returns, whatever its result; ticking the checkbox
        // stores "isChecked" as true, which stops requestNotificationPermission from prompting
        // again.
        if (requestCode == 3) {
            View view = LayoutInflater.from(this).inflate(R.layout.permission_confirm, null);
            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(this);
            alertDialogBuilder.setView(view);
            CheckBox checkBox = view.findViewById(R.id.permissionCheckbox);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                preferences.putBoolean("isChecked", checkBox.isChecked());
            });
            alertDialogBuilder.setTitle(getResources().getString(R.string.sound_permission));
            alertDialogBuilder.setMessage(getResources().getString(R.string.confirm_permission));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.Ok),
                    (dialogInterface, i) ->
                            dialogInterface.dismiss());
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                    (dialogInterface, i) ->
                            dialogInterface.dismiss());
            alertDialogBuilder.create().show();
        }
    }

    // Number of months from today until the given date
    public int monthsBetween(int startYear, int startMonth, int startDay) {
        // Example: today is day 10 of a 31-day month with index 2, and the event is on day 20 of
        // month index 7 in the same year. dayDiff is -10, so it becomes 10 + 31 − 20 = 21 and
        // monthDif is 0; the sum 0 + (2 − 7) = −5 is negated to 5. With today on day 20 and the
        // event on day 10, dayDiff is 10, monthDif is 1, and the result is 4.
        Calendar start = Calendar.getInstance();
        // set leaves start at the current time of day; only the day, month and year fields are
        // compared.
        start.set(startYear, startMonth, startDay);

        Calendar end = Calendar.getInstance();

        int monthDif = 0;

        int dayDiff = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        if (dayDiff < 0) {
            int maxDayOfEndMonth = end.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayDiff = end.get(Calendar.DAY_OF_MONTH) + maxDayOfEndMonth - start.get(Calendar.DAY_OF_MONTH);
            // The -1 case arises only when today's day plus the month's length does not exceed the
            // event's day, such as day 1 of a 28-day month against an event on day 29 or later.
            monthDif = dayDiff > 0 ? 0 : -1;
        } else {
            monthDif = 1;
        }
        int monthsBetween = monthDif + (end.get(Calendar.MONTH) - start.get(Calendar.MONTH)) + 12 * (end.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        return -monthsBetween;
    }

    /**
     * Alarms every interval days at the chosen time, starting interval days from today and armed
     * only while that first alarm is before the event's midnight. interval must be at least 1,
     * since it divides the day count. Example: interval 3 and an event midnight 10 days and some
     * hours after the first alarm give totalDays 3, and four passes arm the first time plus 0, 3,
     * 6 and 9 days.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleDayRepeats(int interval) {
        Calendar cal = Calendar.getInstance();
        Calendar calTemp = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Date mDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            mDate = sdf.parse(binding.showDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calTemp.setTime(mDate);
        String dateTime = binding.showTime.getText().toString();
        SimpleDateFormat inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outSDF = new SimpleDateFormat("HH:mm");
        String outString = null;
        try {
            outString = outSDF.format(Objects.requireNonNull(inSDF.parse(dateTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] timeParts = outString.split(" ");
        String[] split = timeParts[0].split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DATE, interval);
        Date date2 = cal.getTime();
        String daysText = daysBetween(date2, calTemp.getTime());
        int daysToEvent = Integer.parseInt(daysText);
        int totalDays = daysToEvent / interval;
        // When more than 500 occurrences would fit before the event, the method returns without
        // arming anything or adding ids.
        if (totalDays > 500) {
            return;
        }
        int days = 0;
        Date mDate1 = cal.getTime();

        if (cal.before(calTemp)) {
            for (int i = 0; i <= totalDays; i++) {
                days += interval;
                calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                calendar.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, cal.get(Calendar.SECOND));
                // days grows by interval on each pass, and day numbers past the month's end roll
                // into later months under the lenient Calendar.
                calendar.set(Calendar.DATE, cal.get(Calendar.DATE) + days);
                int alarmId = CountdownHelper.nextAlarmId();
                Intent intent = new Intent(this, NotificationClassReceiver.class);
                intent.putExtra("event", binding.eventTitle.getText().toString());
                intent.putExtra("date", binding.showDate.getText().toString());
                intent.putExtra("repeatDuration", binding.repeatTimes.getText().toString());
                intent.putExtra("uniqueId", alarmId);
                PendingIntent pendingIntent;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                alarmIds.add(alarmId);
                alarmManager.set(AlarmManager.RTC_WAKEUP, mDate1.getTime(), pendingIntent);
                mDate1 = calendar.getTime();
            }
        }
    }

    /**
     * Alarms every interval months on the event's day of month at the chosen time, starting
     * interval months from now. The pass count is monthsBetween divided by interval, rounded down,
     * and each pass arms the time from the previous pass. With interval 2 and monthsBetween 7, the
     * three alarms fall at cal plus 0, 2 and 4 months. interval must be at least 1.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleMonthRepeats(int interval) {
        Calendar cal = Calendar.getInstance();
        Calendar calTemp = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        Date mDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            mDate = sdf.parse(binding.showDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calTemp.setTime(mDate);
        String string = binding.showTime.getText().toString();
        SimpleDateFormat inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outSDF = new SimpleDateFormat("HH:mm");
        String outString = null;
        try {
            outString = outSDF.format(Objects.requireNonNull(inSDF.parse(string
            )));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] timeParts = outString.split(" ");
        String[] split = timeParts[0].split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DATE, calTemp.get(Calendar.DATE));
        // The month index can pass 11; the lenient Calendar rolls it into the following year when
        // the time is read.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + interval);
        int monthsBetween = monthsBetween(calTemp.get(Calendar.YEAR), calTemp.get(Calendar.MONTH), calTemp.get(Calendar.DATE));
        int monthsAhead = 0;
        Date mDate1 = cal.getTime();
        if (cal.before(calTemp)) {
            for (int i = 0; i < monthsBetween / interval; i++) {
                monthsAhead += interval;
                calendar.set(Calendar.DATE, calTemp.get(Calendar.DATE));
                calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH) + monthsAhead);
                calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                calendar.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, cal.get(Calendar.SECOND));
                int id = CountdownHelper.nextAlarmId();
                Intent intent = new Intent(this, NotificationClassReceiver.class);
                intent.putExtra("event", binding.eventTitle.getText().toString());
                intent.putExtra("date", binding.showDate.getText().toString());
                intent.putExtra("repeatDuration", binding.repeatTimes.getText().toString());
                intent.putExtra("uniqueId", id);
                PendingIntent alarmIntent;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmIntent = PendingIntent.getBroadcast(this, id, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(this, id, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                alarmIds.add(id);
                AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, mDate1.getTime(), alarmIntent);
                mDate1 = calendar.getTime();
            }
        }
    }
}
