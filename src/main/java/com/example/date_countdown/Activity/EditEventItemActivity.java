/*
 * Edits one stored countdown event: onCreate loads it from EventDatabase by the "id" extra,
 * populateViews fills the form from it, and setUpClickListeners wires the controls. Pickers and
 * dialogs write into the text views and into item, and the save handler validates the form, copies
 * it into item, schedules broadcast alarms to NotificationClassReceiver and writes the event back.
 * Each scheduler re-reads the date and time from the text views and adds the request code of each
 * alarm it sets to idList, which save then files in CountdownHelper.idsByKey under the event id.
 * Ids filed by an earlier save are appended to CountdownHelper.idList, with a broadcast, on save
 * or delete. Static fields of CountdownHelper also carry the last picked date and time and the
 * cached event list.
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.viewEventscreenMVC.ViewPagerActivity;
import com.example.date_countdown.Receiver.NotificationClassReceiver;
import com.example.date_countdown.Service.CountDownService;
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

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.CountdownController;
import unnamed.CountdownHelper;
import unnamed.EditEventBinding;
import unnamed.Event2;
import unnamed.EventDatabase;
import unnamed.EventNavigator;
import unnamed.IconAdapter;
import unnamed.IconDialog;
import unnamed.IconSelectListener;
import unnamed.LoadingDialog;
import unnamed.NotificationTask;
import unnamed.PreferenceHelper;
import unnamed.WidgetUtils;

/**
 * Implements IconSelectListener so the icon grid adapter can report a tapped icon back through
 * onIconSelected; the public fields are the state shared between click handlers, dialogs and
 * schedulers.
 */
public class EditEventItemActivity extends BaseActivity implements IconSelectListener {

    /**
     * Created through startTimer in onResume and cancelled in onPause, so it is null until the
     * first onResume.
     */
    public CountDownTimer countDownTimer;

    /**
     * mYear, mMonth and mDay all zero marks a first opening of the date picker; mHour and mMinute
     * seed the time picker; deletePos goes back to the caller as the "position" extra after a
     * delete.
     */
    public int eventId, mYear, mMonth, mDay, mHour, mMinute, deletePos;
    /**
     * Pieces of the 12-hour time text, such as "07" + ":" + "05" + " " + "PM", built in the time
     * picker callback.
     */
    public String hours, minutes, amPm;
    /**
     * File names listed from the assets "icons" folder each time the icon dialog opens.
     */
    public String[] files;

    public IconAdapter imageIconAdapter;
    public RecyclerView recyclerView;
    public EventDatabase database = new EventDatabase(this);
    public Event2 item = new Event2();
    public ArrayList<String> list;
    public ArrayList<String> iconList;
    public String folder = "icons";

    /**
     * Days count from the repeat number picker; it stays 0 until the wheel moves or the save
     * button of that picker runs.
     */
    public int repeatDays;
    public String label;
    /**
     * Months count from the repeat number picker, 0 until set the same way as repeatDays.
     */
    public int repeatMonths;
    public String dateString;
    /**
     * Holds the event's stored date, parsed again each time the date picker opens.
     */
    public Calendar storedDate = Calendar.getInstance();
    public IconDialog dialog;
    public CountDownService countDownService;
    /**
     * Request code of each alarm set during this visit; save files this list in
     * CountdownHelper.idsByKey under eventId.
     */
    public ArrayList<Integer> idList = new ArrayList<>();
    /**
     * Copy of the idsByKey keys made before matching, so entries can be removed from the map while
     * the loop walks this list.
     */
    public ArrayList<Integer> eventIds = new ArrayList<>();
    /**
     * Display name of the background only; save stores backgroundPath, not this.
     */
    public String backgroundImageName;
    public StringBuilder builder;
    public ArrayList<Event2> itemList = new ArrayList<>();
    public GoogleNativeAdView googleNativeAdView;
    public LoadingDialog dialogProgressBar;
    /**
     * Mirrors the notification switch; the repeat menu refuses to open while it is false.
     */
    public boolean isChecked = false;
    /**
     * Replaced in onCreate by CountdownHelper.getIdsByKey(); maps an event id to the alarm request
     * codes filed by an earlier save.
     */
    public HashMap<Integer, ArrayList<Integer>> idsByKey = new HashMap<>();
    public EditEventBinding binding;
    public EventNavigator navigator;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable runnable;

    /**
     * Registered in onResume and unregistered in onPause; shows the loading dialog while offline
     * and dismisses it on reconnect, so it needs dialogProgressBar, which onCreate creates before
     * the first onResume.
     */
    public NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(isConnected -> {
        onNetworkChanged(isConnected);
        if (isConnected)
            dialogProgressBar.dismiss();
        else
            dialogProgressBar.show();
    });

    public final void onNetworkChanged(boolean isConnected) {
    }

    /**
     * Counts roughly how many whole months remain from now until the given date. Example: today
     * the 15th, target the 20th three months later in the same year: the day test gives -5, the
     * next test gives 15 + 30 - 20 > 0 so timeDifference is 0, the gap is -3 and 3 is returned;
     * with the 10th instead, timeDifference is 1 and 2 is returned.
     */
    public int monthsUntil(final int year, final int monthOfYear, final int dayOfMonth) {
        int timeDifference = 0;

        Calendar startCalendar = Calendar.getInstance();
        // set keeps the current time of day; only the date fields of startCalendar matter below.
        startCalendar.set(year, monthOfYear, dayOfMonth);


        Calendar endCalendar = Calendar.getInstance();


        // Today's day of month is before the target's, so the last month is not yet complete and
        // the adjustment starts at -1.
        if (endCalendar.get(Calendar.DATE) - startCalendar.get(Calendar.DATE) < 0) {
            timeDifference = -1;

            // Adding the current month's length makes this positive unless today is very early and
            // the target day late, e.g. today the 1st, a 28-day month and target the 31st gives -2
            // and keeps -1.
            if (endCalendar.get(Calendar.DATE) + endCalendar.getActualMaximum(Calendar.DATE) - startCalendar.get(Calendar.DATE) > 0) {
                timeDifference = 0;
            }
        } else {
            // Today's day is on or past the target's day, so one is added, which after negation
            // makes the result one month smaller.
            timeDifference = 1;
        }

        int monthsDifference = endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH) + timeDifference;
        monthsDifference += (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12;

        // Negated so that a future date gives a positive count; callers set no alarms when the
        // result is not above 0.
        return -(monthsDifference);
    }

    /**
     * Passes the old timer to WidgetUtils and keeps the one returned; ticks and the finish go to
     * EventTimerCallback, which forwards them to the navigator.
     */
    public final void startTimer(final long finish, long tick) {
        countDownTimer = WidgetUtils.restartTimer(countDownTimer, finish, tick, new EventTimerCallback(this));
    }

    /**
     * Sets alarms every everyDay days from today until the event: the first falls everyDay days
     * after today at the chosen time, then one more for each further step that fits, time_repeat +
     * 1 in all. Example: everyDay 3, event 10 days ahead, time 09:00: rep is 6 (7 days less 9
     * hours, truncated), time_repeat is 2, so alarms fall on today + 3, + 6 and + 9. Nothing is
     * set for everyDay 0.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})

    public void scheduleEveryNDays(int everyDay) {
        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Date date = null;
        try {
            // The event date typed in dateText, read as day-month-year at midnight; text that does
            // not parse leaves date null.
            date = new SimpleDateFormat("dd-MM-yyyy").parse(binding.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // currentDate holds the event's date, not today's; the comparisons below measure from
        // today's slots up to it.
        currentDate.setTime(date);
        String time = binding.timeText.getText().toString();
        // timeText must read like "07:30 PM", the form the time picker writes. Reformatting with
        // HH:mm turns that into "19:30", so the hour can go straight into HOUR_OF_DAY. The "a"
        // marker is matched against the English AM/PM strings that the picker writes.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        assert dt != null;
        String timeStamp = sdfs.format(dt);

        // The HH:mm output has no space, so timeParts[0] is the whole text and the split on ':'
        // yields the hour and the minute.
        String[] timeParts = timeStamp.split(" ");
        String[] splits = timeParts[0].split(":");

        int nHour = Integer.parseInt(splits[0]);
        int nMin = Integer.parseInt(splits[1]);

        // calendar keeps today's date and takes the chosen hour and minute with the seconds
        // cleared.
        calendar.set(Calendar.HOUR_OF_DAY, nHour);
        calendar.set(Calendar.MINUTE, nMin);
        calendar.set(Calendar.SECOND, 0);
        // The first slot is everyDay days after today, not the event date itself.
        calendar.add(Calendar.DATE, everyDay);

        // Whole days from the first slot to the event's midnight, truncated, so a part day does
        // not count.
        int totalDays = Integer.parseInt(daysBetween(calendar.getTime(), currentDate.getTime()));
        if (totalDays > 0) {
            if (everyDay > 0) {
                int rep = Integer.parseInt(daysBetween(calendar.getTime(), currentDate.getTime()));
                // Number of further everyDay steps that fit after the first slot; 6 / 3 gives 2.
                int time_repeat = rep / everyDay;

                Date d = calendar.getTime();
                if (calendar.before(currentDate)) {
                    int days = 0;
                    // Inclusive bound: each pass sets one alarm at d, then moves d to the slot
                    // computed in that pass.
                    for (int k = 0; k <= time_repeat; k++) {
                        days = days + everyDay;


                        dueDate.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                        dueDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                        dueDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                        dueDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                        dueDate.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                        // dueDate is the first slot plus days, which grows by everyDay each pass;
                        // a day past the month's end rolls into the next month because Calendar is
                        // lenient by default.
                        dueDate.set(Calendar.DATE, calendar.get(Calendar.DATE) + days);

                        // A code from the clock that no other alarm holds. This value is both the
                        // broadcast's request code and its "uniqueId" extra. Extras do not count
                        // when PendingIntents are matched, so the request code alone keeps these
                        // alarms from replacing each other.
                        final int uniqueId = CountdownHelper.nextAlarmId();
                        Intent intent = new Intent(EditEventItemActivity.this, NotificationClassReceiver.class);
                        intent.putExtra("event", binding.eventTitleText.getText().toString());
                        intent.putExtra("date", binding.dateText.getText().toString());
                        intent.putExtra("repeatDuration", binding.repeatText.getText().toString());
                        intent.putExtra("uniqueId", uniqueId);
                        PendingIntent pi;


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pi = PendingIntent.getBroadcast(
                                    EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pi = PendingIntent.getBroadcast(
                                    EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }


                        // Recorded so that save can file this visit's alarms under the event id.
                        idList.add(uniqueId);

                        // d lags dueDate by one pass: the first alarm uses the first slot and each
                        // later one the slot computed in the pass before. RTC_WAKEUP wakes the
                        // device at that wall-clock time; from API 19 on, set() may deliver it
                        // inexactly.
                        am.set(AlarmManager.RTC_WAKEUP, d.getTime(), pi);
                        d = dueDate.getTime();

                    }
                }
            }

        }
    }

    /**
     * Sets alarms every month months on the event's day of month, the first month months after the
     * current month, time_repeat = m / month alarms in all. Example: today the 5th, event on the
     * 20th seven months on, month 2: m is 7, time_repeat is 3, so alarms fall on the 20th two,
     * four and six months from now. Nothing is set when m or month is not positive.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleEveryNMonths(int month) {
        Calendar calendar = Calendar.getInstance();
        final Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();

        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy").parse(binding.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        currentDate.setTime(date);
        String time = binding.timeText.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        assert dt != null;
        String timeStamp = sdfs.format(dt);

        String[] timeParts = timeStamp.split(" ");
        String[] splits = timeParts[0].split(":");

        int nHour = Integer.parseInt(splits[0]);
        int nMin = Integer.parseInt(splits[1]);

        calendar.set(Calendar.HOUR_OF_DAY, nHour);
        calendar.set(Calendar.MINUTE, nMin);
        calendar.set(Calendar.SECOND, 0);
        // calendar takes the event's day of month, then its month is pushed month months past the
        // current one; a month past December rolls into the next year.
        calendar.set(Calendar.DATE, currentDate.get(Calendar.DATE));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + month);
        // m is the month gap from today to the event; see monthsUntil.
        int m = monthsUntil(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));

        Date d = calendar.getTime();
        if (calendar.before(currentDate)) {
            if (m > 0) {
                if (month > 0) {
                    int months = 0;
                    int time_repeat = m / month;
                    // Exclusive bound, unlike the day and week loops: time_repeat alarms, not
                    // time_repeat + 1.
                    for (int k = 0; k < time_repeat; k++) {
                        months = months + month;

                        dueDate.set(Calendar.DATE, currentDate.get(Calendar.DATE));
                        // Each pass steps months further from the first slot, on the event's day;
                        // an overflowing month again carries into the year.
                        dueDate.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + months);
                        dueDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                        dueDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                        dueDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                        dueDate.set(Calendar.SECOND, calendar.get(Calendar.SECOND));

                        final int uniqueId = CountdownHelper.nextAlarmId();
                        Intent intent = new Intent(EditEventItemActivity.this, NotificationClassReceiver.class);
                        intent.putExtra("event", binding.eventTitleText.getText().toString());
                        intent.putExtra("date", binding.dateText.getText().toString());
                        intent.putExtra("repeatDuration", binding.repeatText.getText().toString());
                        intent.putExtra("uniqueId", uniqueId);
                        PendingIntent pi;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pi = PendingIntent.getBroadcast(
                                    EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pi = PendingIntent.getBroadcast(
                                    EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }


                        idList.add(uniqueId);

                        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        am.set(AlarmManager.RTC_WAKEUP, d.getTime(), pi);
                        d = dueDate.getTime();

                        if (dueDate.after(currentDate)) {


                        }
                    }
                }

            }
        }

    }


    public final void setRepeatLabel(String repeatlabel) {
        binding.repeatText.setText(repeatlabel);
    }

    /**
     * Opens on the event's stored date the first time. Later opens use the last date picked.
     * CountdownHelper.selectedYear, selectedMonth and selectedDay hold that date as year, zero-based month
     * and day.
     */
    @SuppressLint("SimpleDateFormat")
    public void showDatePicker() {
        // The stored date is parsed on every opening, though only the first opening uses it.
        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy").parse(item.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        storedDate.setTime(date);

        if (mDay == 0 && mMonth == 0 && mYear == 0) {
            mYear = storedDate.get(Calendar.YEAR);
            mMonth = storedDate.get(Calendar.MONTH);
            mDay = storedDate.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = CountdownHelper.selectedYear;
            mMonth = CountdownHelper.selectedMonth;
            mDay = CountdownHelper.selectedDay;

        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // The text is not zero-padded: day 5 in month index 2 gives "5-3-" plus the year; the
            // dd-MM-yyyy parsers in the schedulers still read it because the fields are separated
            // by '-'.
            dateString = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
            CountdownHelper.selectedYear = year;
            CountdownHelper.selectedMonth = monthOfYear;
            CountdownHelper.selectedDay = dayOfMonth;
            binding.dateText.setText(dateString);
        }, mYear, mMonth, mDay);
        datePickerDialog.updateDate(mYear, mMonth, mDay);
        datePickerDialog.show();

    }


    /**
     * Created in onCreate before setUpClickListeners, whose handlers read and write it.
     */
    public PreferenceHelper preferences;


    public final void setUpClickListeners() {

        // These are set before the listeners below are attached, so restoring the saved notify
        // state fires no permission request.
        binding.notificationSwitch.setChecked(item.getNotify() == 1);
        binding.repeatText.setText(item.getRepeat());
        binding.noteText.setText(item.getNote());

        // The icon dialog is rebuilt on each click, and the assets folder is listed again into a
        // fresh iconList.
        binding.iconLayout.setOnClickListener(v -> {


            dialog = new IconDialog(EditEventItemActivity.this, R.style.TransparentDialog);

            @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.icon_image_layout, null);

            dialog.setContentView(dialogView);

            recyclerView = dialogView.findViewById(R.id.imageIcon_recyclerView);

            ImageView closeBtn = dialogView.findViewById(R.id.icon_closeBtn);
            try {
                files = getApplicationContext().getResources().getAssets().list(folder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            iconList = new ArrayList<>();

            for (String f : files) {
                // list is pointed at iconList only inside the loop, so an empty folder leaves list
                // as it was; onIconSelected checks it for null.
                list = iconList;
                builder = new StringBuilder();
                builder.append(folder);
                builder.append("/");
                builder.append(f);
                list.add(builder.toString());
            }

            imageIconAdapter = new IconAdapter(EditEventItemActivity.this, list);

            // Seven icon columns on a tablet, five otherwise.
            if (CountdownHelper.isTablet(EditEventItemActivity.this)) {

                recyclerView.setLayoutManager(new GridLayoutManager(EditEventItemActivity.this, 7));
            } else {

                recyclerView.setLayoutManager(new GridLayoutManager(EditEventItemActivity.this, 5));
            }
            recyclerView.setAdapter(imageIconAdapter);
            // The adapter reports a tapped position to onIconSelected, which reads the path from
            // list.
            imageIconAdapter.setIconSelectListener(EditEventItemActivity.this);
            closeBtn.setOnClickListener(v12 -> dialog.dismiss());
            dialog.show();
        });

        // Back returns RESULT_OK with no extras and stores nothing.
        binding.backButton.setOnClickListener(v -> {

            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.dateLayout.setOnClickListener(v -> {
            showDatePicker();
            hideKeyboard();
        });

        binding.timeLayout.setOnClickListener(v -> {
            hideKeyboard();
            // The picker opens at the last time chosen, kept in CountdownHelper.selectedHour and
            // selectedMinute and written back when a time is set.
            mHour = CountdownHelper.selectedHour;
            mMinute = CountdownHelper.selectedMinute;
            TimePickerDialog mTimePicker = new TimePickerDialog(EditEventItemActivity.this, (timePicker, selectedHour, selectedMinute) -> {
                hours = String.valueOf(selectedHour);
                minutes = String.valueOf(selectedMinute);
                // Builds the 12-hour text that the schedulers parse with hh:mm a: hour 19 becomes
                // "07" and minute 5 becomes "05", giving "07:05 PM"; hour 12 stays "12" and hour 0
                // becomes "00".
                if (selectedHour <= 12) {
                    StringBuilder s = new StringBuilder();
                    if (selectedHour < 10) {
                        s.append("0");
                    } else {
                        s = new StringBuilder();
                        s.append("");
                    }
                    hours = s.append(selectedHour).toString();
                } else {
                    int k = selectedHour - 12;
                    StringBuilder s = new StringBuilder();
                    if (k < 10) {
                        s.append("0");
                    } else {
                        s = new StringBuilder();
                        s.append("");
                    }
                    hours = s.append(k).toString();
                }
                if (selectedMinute < 10) {
                    minutes = "0" + selectedMinute;
                } else {
                    minutes = "" + selectedMinute;
                }
                // Hours 0 to 11 are AM and 12 to 23 PM, so noon shows as "12:xx PM".
                if (selectedHour < 12) {
                    amPm = "AM";
                } else {
                    amPm = "PM";
                }
                String time = hours + ":" + minutes + " " + amPm;

                binding.timeText.setText(time);
                CountdownHelper.selectedHour = selectedHour;
                CountdownHelper.selectedMinute = selectedMinute;
            }, mHour, mMinute, false);
            mTimePicker.updateTime(mHour, mMinute);
            mTimePicker.show();
        });

        // The repeat menu opens only while notifications are on and both date and time are filled;
        // otherwise a toast names what is missing.
        binding.repeatLayout.setOnClickListener(v -> {
            if (!isChecked) {
                Toast.makeText(EditEventItemActivity.this, getResources().getString(R.string.enable_notificationTxt), Toast.LENGTH_SHORT).show();
            } else if (binding.dateText.getText().toString().isEmpty() || binding.timeText.getText().toString().isEmpty()) {
                Toast.makeText(EditEventItemActivity.this, getResources().getString(R.string.enter_date_time), Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditEventItemActivity.this);
                builder.setTitle(R.string.repeat_notiMsg);
                // The menu index picks the branch: 0 to 3 store the option text itself as the
                // label, 4 and 5 open a number picker.
                final String[] option = {getResources().getString(R.string.no_repeat), getResources().getString(R.string.every_week), getResources().getString(R.string.every_month), getResources().getString(R.string.every_year), getResources().getString(R.string.every_x_day), getResources().getString(R.string.every_x_month)};
                builder.setItems(option, (dialog, which) -> {
                    if (which == 0) {
                        setRepeatLabel(option[which]);
                        item.setRepeat(option[which]);
                    }
                    if (which == 1) {
                        setRepeatLabel(option[which]);
                        item.setRepeat(option[which]);
                    }
                    if (which == 2) {
                        setRepeatLabel(option[which]);
                        item.setRepeat(option[which]);
                    }
                    if (which == 3) {
                        setRepeatLabel(option[which]);
                        item.setRepeat(option[which]);
                    }

                    // Days picker from 1 to 2000; the chosen count lands in repeatDays, which save
                    // passes to scheduleEveryNDays.
                    if (which == 4) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(EditEventItemActivity.this);
                        builder1.setTitle(getResources().getString(R.string.select_day));
                        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.number_picker, null);
                        builder1.setView(dialogView);
                        NumberPicker numberPicker = dialogView.findViewById(R.id.day_numberPicker);
                        numberPicker.setMinValue(1);
                        numberPicker.setMaxValue(2000);
                        // repeatDays changes only when the wheel moves, so saving the initial
                        // value keeps the earlier count, or 0 on first use.
                        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> repeatDays = picker.getValue());
                        builder1.setPositiveButton(getResources().getString(R.string.eventSave), (dialog1, which1) -> {
                            // 0 means the wheel never moved on first use; the picker showed its
                            // minimum of 1, so 1 is taken.
                            if (repeatDays == 0) {
                                repeatDays = 1;
                            }
                            // The label is the count, a space and the countDown_days string; save
                            // finds it by the word "Days", so that string must contain it for
                            // scheduleEveryNDays to run.
                            label = repeatDays + " " + getResources().getString(R.string.countDown_days);
                            setRepeatLabel(label);
                            item.setRepeat(label);

                            dialog1.dismiss();
                        });
                        builder1.create().show();
                    }
                    if (which == 5) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(EditEventItemActivity.this);
                        builder1.setTitle(getResources().getString(R.string.select_month));
                        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.number_picker, null);
                        builder1.setView(dialogView);
                        NumberPicker numberPicker = dialogView.findViewById(R.id.day_numberPicker);
                        numberPicker.setMinValue(1);
                        // Months picker from 1 to 100, feeding repeatMonths the same way.
                        numberPicker.setMaxValue(100);
                        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> repeatMonths = picker.getValue());
                        builder1.setPositiveButton(getResources().getString(R.string.eventSave), (dialog12, which12) -> {
                            // Same fallback as for days: an unmoved wheel counts as 1 month.
                            if (repeatMonths == 0) {
                                repeatMonths = 1;
                            }

                            // save finds this label by the word "Months", so the month string must
                            // contain it for scheduleEveryNMonths to run.
                            label = repeatMonths + " " + getResources().getString(R.string.month);
                            setRepeatLabel(label);
                            item.setRepeat(label);

                            dialog12.dismiss();
                        });
                        builder1.create().show();
                    }
                });
                builder.create().show();
            }
        });

        // Tapping the row toggles the switch. The preference is set and the prompt started before
        // setChecked(true), so the switch listener that setChecked fires sees isNotification true
        // and does not prompt a second time.
        binding.notificationLayout.setOnClickListener(view -> {
            if (!binding.notificationSwitch.isChecked()) {
                preferences.putBoolean("isNotification", true);
                requestNotificationPermission();
                binding.notificationSwitch.setChecked(true);
                item.setNotify(1);
                isChecked = true;
            } else {
                binding.notificationSwitch.setChecked(false);
                item.setNotify(0);
                isChecked = false;
            }
        });

        // Also fires for setChecked calls made in code after this point; it prompts only while the
        // isNotification preference is false, which the prompt's cancel button sets back.
        binding.notificationSwitch.setOnCheckedChangeListener((buttonView, checked) -> {
            if (binding.notificationSwitch.isChecked()) {
                if (!preferences.getBoolean("isNotification")) {
                    requestNotificationPermission();
                }
                item.setNotify(1);
                isChecked = true;
            } else {
                item.setNotify(0);
                isChecked = false;
            }
        });

        binding.deleteButton.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(EditEventItemActivity.this);
            builder.setMessage(getResources().getString(R.string.delete_item));
            // Only the yes and no buttons close the confirmation.
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {

                database.deleteEvent(eventId);
                Intent intent = new Intent(EditEventItemActivity.this, ViewPagerActivity.class);
                intent.putExtra("position", deletePos);
                setResult(RESULT_OK, intent);
                // finish() only asks for the activity to close; the rest of this handler still
                // runs.
                finish();

                // idsByKey is keyed by event id. For this event, the stored ids are added to
                // CountdownHelper.idList before the broadcast to NotificationClassReceiver, and
                // the entry is then removed.
                if (idsByKey != null) {
                    for (int id : idsByKey.keySet()) {
                        eventIds.add(id);
                    }

                    for (int i = 0; i < eventIds.size(); i++) {
                        // eventIds holds Integer and eventId is int, so this unboxes and compares by
                        // value.
                        if (eventIds.get(i) == eventId) {

                            if (idsByKey.get(eventIds.get(i)) != null) {

                                CountdownHelper.idList.addAll(Objects.requireNonNull(idsByKey.get(eventIds.get(i))));
                            }
                            // The broadcast carries no extras; the ids reach the receiver only
                            // through the static CountdownHelper.idList.
                            sendBroadcast(new Intent(EditEventItemActivity.this, NotificationClassReceiver.class));
                            // Removing the key inside the loop does not disturb it, because the
                            // loop walks eventIds, a separate copy of the keys, not the map's key
                            // set.
                            idsByKey.remove(eventIds.get(i));
                        }
                    }
                }

                // Each cached item's widget is cancelled through WidgetUtils, the item leaves the
                // cache, and the event's widget id is written back as 0.
                if (CountdownHelper.items != null) {
                    for (int i = 0; i < CountdownHelper.items.size(); i++) {
                        ArrayList<Integer> widgetIds = new ArrayList<>();
                        widgetIds.add(CountdownHelper.items.get(i).getWidgetId());
                        WidgetUtils.cancelWidgets(this, widgetIds);
                        // remove(i--) and the loop's i++ keep i on the same slot, so the entry
                        // that shifted down is visited next; the loop runs until the list is
                        // empty.
                        CountdownHelper.items.remove(i--);
                        item.setWidgetId(0);
                        database.updateEventWidget(item, eventId);
                    }
                }

            });
            builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> dialog.cancel());
            final AlertDialog alert = builder.create();
            alert.show();
            hideKeyboard();
        });
        // Request code 4 routes the picked background to onActivityResult.
        binding.backgroundLayout.setOnClickListener(v -> {

            startActivityForResult(new Intent(EditEventItemActivity.this, BackGroundImageActivity.class), 4);


        });

        // Save runs its steps in order: the earlier ids for this event are appended to
        // CountdownHelper.idList before the new idList is filed under the same key, and the alarms
        // are scheduled before that filing so idList is complete.
        binding.saveButton.setOnClickListener(v -> {
            String eventTitle = binding.eventTitleText.getText().toString();
            String eventDate = binding.dateText.getText().toString();
            String eventTime = binding.timeText.getText().toString();
            String note = binding.noteText.getText().toString();


            // Checks stop at the first empty field, marking it with an error and saving nothing.
            if (eventTitle.isEmpty()) {
                binding.eventTitleText.setError(getResources().getString(R.string.event_validation));
                return;
            }

            if (eventDate.isEmpty()) {

                binding.dateText.setError(getResources().getString(R.string.date_validation));
                return;
            }

            if (eventTime.isEmpty()) {
                binding.timeText.setError(getResources().getString(R.string.time_validation));
                return;
            }
            item.setTitle(eventTitle);
            // selectedImageName and backgroundPath start as the stored values in populateViews and
            // change only on a new pick, so an untouched field keeps its value.
            item.setIcon(selectedImageName);
            item.setDate(eventDate);
            item.setTime(eventTime);
            item.setNote(note);
            item.setBackground(backgroundPath);
            item.setRepeat(binding.repeatText.getText().toString());
            // The single alarm needs the switch on; the repeat schedulers below run whenever the
            // label matches, whatever the switch.
            if (binding.notificationSwitch.isChecked()) {
                scheduleSingleAlarm();
            }
            // The fixed repeats are found by comparing the label, ignoring case, with the same
            // string resources the menu used.
            if (binding.repeatText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.every_week))) {
                scheduleWeekly();
            }

            if (binding.repeatText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.every_month))) {
                scheduleMonthly();
            }

            if (binding.repeatText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.every_year))) {
                scheduleYearly();
            }

            // A label restored from the stored event matches here too, but repeatDays is then
            // still 0 unless the picker was used in this visit, and scheduleEveryNDays sets
            // nothing for 0.
            if (binding.repeatText.getText().toString().contains("Days")) {
                scheduleEveryNDays(repeatDays);
            }
            if (binding.repeatText.getText().toString().contains("Months")) {
                scheduleEveryNMonths(repeatMonths);
            }
            item.setNote(binding.noteText.getText().toString());
            // Writes item over the row with eventId.
            database.updateEvent(item, eventId);


            // The cached event with this id is replaced by item, so the cache holds the edited
            // event.
            if (CountdownHelper.items != null) {
                for (int i = 0; i < CountdownHelper.items.size(); i++) {
                    if (CountdownHelper.items.get(i).getId() == eventId) {
                        item.setId(eventId);
                        CountdownHelper.items.set(i, item);
                    }
                    // itemList becomes the cached list itself once the loop runs at least once; an
                    // empty cache leaves it as it was.
                    itemList = CountdownHelper.items;
                }

            }

            if (itemList != null) {
                setEventList(itemList);
            }


            // Earlier alarm ids for this event are appended to CountdownHelper.idList and
            // NotificationClassReceiver is sent a broadcast before the key is removed from
            // idsByKey.
            if (idsByKey != null) {

                for (int id : idsByKey.keySet()) {
                    eventIds.add(id);
                }

                for (int i = 0; i < eventIds.size(); i++) {
                    if (eventIds.get(i) == eventId) {

                        if (idsByKey.get(eventIds.get(i)) != null) {

                            CountdownHelper.idList.addAll(Objects.requireNonNull(idsByKey.get(eventIds.get(i))));
                        }
                        sendBroadcast(new Intent(EditEventItemActivity.this, NotificationClassReceiver.class));
                        idsByKey.remove(eventIds.get(i));
                    }
                }
            }
            // The alarms this edit set stand under the event, where a later delete finds them.
            CountdownHelper.idsByKey.put(eventId, idList);

            hideKeyboard();

            Intent intent = new Intent();
            // changedId tells the caller which event was edited.
            intent.putExtra("changedId", eventId);
            setResult(RESULT_OK, intent);
            finish();
        });
    }


    public void setEventList(ArrayList<Event2> eventList) {
        itemList = eventList;
    }

    public ArrayList<Event2> getEventList() {
        return itemList;
    }

    /**
     * Whole days from d1 to d2 as a decimal string: the millisecond gap is divided by 86,400,000
     * and truncated toward zero, so 6 days 15 hours gives "6" and a d2 before d1 gives "0" or a
     * negative number. Days count as fixed 24-hour spans.
     */
    public String daysBetween(Date d1, Date d2) {
        return String.valueOf((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Monthly alarms on the event's day of month at the chosen time, the first one month after the
     * current month, m of them in all from monthsUntil. Example: today the 5th, event on the 20th
     * three months on: m is 3, so alarms fall on the 20th one, two and three months from now.
     * Nothing is set when m is not positive or the first slot is not before the event.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleMonthly() {
        Calendar calendar = Calendar.getInstance();
        final Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();

        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy").parse(binding.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        currentDate.setTime(date);
        String time = binding.timeText.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        assert dt != null;
        String timeStamp = sdfs.format(dt);

        String[] timeParts = timeStamp.split(" ");
        String[] splits = timeParts[0].split(":");

        int hour = Integer.parseInt(splits[0]);
        int minute = Integer.parseInt(splits[1]);

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.DATE, currentDate.get(Calendar.DATE));

        // The step is add, not set, so the result carries across December into the next year.
        calendar.add(Calendar.MONTH, 1);
        int m = monthsUntil(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));

        Date d = calendar.getTime();
        if (calendar.before(currentDate)) {
            if (m > 0) {

                int months = 0;
                // One alarm per counted month: each pass fires at d and moves d one month further.
                for (int k = 0; k < m; k++) {
                    months = months + 1;

                    dueDate.set(Calendar.DATE, currentDate.get(Calendar.DATE));
                    dueDate.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + months);
                    dueDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    dueDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    dueDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                    dueDate.set(Calendar.SECOND, calendar.get(Calendar.SECOND));

                    final int uniqueId = CountdownHelper.nextAlarmId();
                    Intent intent = new Intent(EditEventItemActivity.this, NotificationClassReceiver.class);
                    intent.putExtra("event", binding.eventTitleText.getText().toString());
                    intent.putExtra("date", binding.dateText.getText().toString());
                    intent.putExtra("repeatDuration", binding.repeatText.getText().toString());
                    intent.putExtra("uniqueId", uniqueId);
                    PendingIntent pi;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pi = PendingIntent.getBroadcast(
                                EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pi = PendingIntent.getBroadcast(
                                EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }


                    idList.add(uniqueId);

                    AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    am.set(AlarmManager.RTC_WAKEUP, d.getTime(), pi);
                    d = dueDate.getTime();
                    if (dueDate.after(currentDate)) {


                    }
                }
            }

        }
    }


    /**
     * Order matters: the event is loaded before populateViews and setUpClickListeners read item,
     * and createLoadingDialog runs before onResume registers the network receiver that shows and
     * dismisses that dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On Lollipop and later the window draws the status bar background in the
        // actionBarAddEvent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.actionBarAddEvent));
        }
        // countDownService is kept here and handed to a CountdownController whose reference is not
        // stored.
        countDownService = new CountDownService();
        createLoadingDialog(this);
        navigator = new EventNavigator(this, this);
        new CountdownController(this, countDownService);
        preferences = new PreferenceHelper(this);
        // A missing "id" extra gives 0, which is looked up like any other id.
        eventId = getIntent().getIntExtra("id", 0);
        item = database.getEvent(eventId);
        // The three flags get false as their starting value; isNotification guards the permission
        // prompt, isChecked silences it, and isfirstTime is set when the prompt opens the settings
        // screen.
        preferences.initBoolean("isfirstTime", false);
        preferences.initBoolean("isChecked", false);
        preferences.initBoolean("isNotification", false);
        // Earlier alarm ids per event, read back by save and delete.
        idsByKey = CountdownHelper.getIdsByKey();

        googleNativeAdView = findViewById(R.id.googleNativeAdView);
        // The ad view is 60 dp tall, converted to pixels, and loads through the shared native ad
        // loader.
        googleNativeAdView.setHeight(PreferenceHelper.dpToPx(60));
        googleNativeAdView.loadAd(this, AdConfig.getInstance().getNativeAdLoader(), true);
        googleNativeAdView.reloadAd();

        populateViews();
        setUpClickListeners();
        // isChecked starts from the switch as restored from the stored notify flag, since the
        // switch listener was not attached when that state was set.
        isChecked = binding.notificationSwitch.isChecked();

    }

    /**
     * The dialog's own callback dismisses it.
     */
    public final void createLoadingDialog(Activity activity) {
        dialogProgressBar = new LoadingDialog(activity, () -> dialogProgressBar.dismiss());
    }

    /**
     * Undoes what onResume set up: the receiver registered there is unregistered and the countdown
     * timer cancelled.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(runnable);
        unregisterReceiver(networkChangeReceiver);
        // onResume starts the countdown again.
        countDownTimer.cancel();
        super.onPause();
    }

    /**
     * Registers the connectivity receiver each time the screen comes forward, paired with the
     * unregister in onPause, and restarts the one-second countdown.
     */
    @Override
    public void onResume() {
        super.onResume();

        startTimer(Long.MAX_VALUE, 1000L);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public String selectedImageName;

    /**
     * Fills the form from item: a null title keeps the layout text, a null icon shows the default
     * image and label, and a null background shows the customise text.
     */
    public final void populateViews() {

        if (item.getTitle() != null) {
            binding.eventTitleText.setText(item.getTitle());
        }

        selectedImageName = item.getIcon();
        if (selectedImageName != null) {
            binding.iconNameText.setText(selectedImageName);

            String img_path = "file:///android_asset/" + item.getIcon();

            Glide.with(this).load(img_path).apply(new RequestOptions().centerCrop()).into(binding.iconImage);
        } else {
            binding.iconNameText.setText(getResources().getString(R.string.image));
            Glide.with(this).load(R.drawable.red).apply(new RequestOptions().centerCrop()).into(binding.iconImage);
        }

        binding.dateText.setText(item.getDate());
        binding.timeText.setText(item.getTime());

        if (item.getBackground() != null) {
            backgroundPath = item.getBackground();
            String[] backgroundParts = backgroundPath.split("_");
            // A path with a "_" whose part before the first one contains a digit 1 to 5 shows the
            // part after it, e.g. "3_sunset.jpg" shows "sunset.jpg". Any other path shows its
            // file name.
            if (backgroundParts.length > 1 && (backgroundParts[0].contains("1") || backgroundParts[0].contains("2") || backgroundParts[0].contains("3") || backgroundParts[0].contains("4") || backgroundParts[0].contains("5"))) {
                backgroundImageName = backgroundParts[1];
                binding.backgroundNameText.setText(backgroundImageName);
            } else {
                // Paths that fail the test above show only their last path segment.
                File file = new File(backgroundPath);
                String filename = file.getName();
                binding.backgroundNameText.setText(filename);
            }

        } else {

            binding.backgroundNameText.setText(R.string.customize_bg);
        }

    }

    /**
     * Called by IconAdapter with the tapped position; the asset path becomes selectedImageName,
     * which save stores as the icon, and the dialog closes.
     */
    @Override
    public void onIconSelected(int position) {
        if (list != null) {
            selectedImageName = list.get(position);
            binding.iconNameText.setText(selectedImageName);
            String img_path = "file:///android_asset/" + list.get(position);
            Glide.with(this).load(img_path).apply(new RequestOptions().centerCrop()).into(binding.iconImage);
            dialog.dismiss();
        }
    }

    public String backgroundPath;

    /**
     * Request code 4 is the background picker, which reports success as result code 101 with
     * "image" holding the path and "splitName" an optional display name; request code 3 is the
     * notification settings screen, after which a confirmation dialog is shown whatever the
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4) {
            if (resultCode == 101) {

                backgroundPath = data.getStringExtra("image");
                backgroundImageName = data.getStringExtra("splitName");
                File file = new File(backgroundPath);
                String filename = file.getName();
                // Without splitName the file name of the path is shown.
                if (backgroundImageName != null) {
                    binding.backgroundNameText.setText(backgroundImageName);
                } else {
                    binding.backgroundNameText.setText(filename);
                }

            }
        }

        if (requestCode == 3) {
            @SuppressLint("InflateParams") View alert = LayoutInflater.from(this).inflate(R.layout.permission_confirm, null);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setView(alert);
            CheckBox checkBox = alert.findViewById(R.id.permissionCheckbox);
            // Ticking the box stores isChecked, which stops requestNotificationPermission from
            // prompting again.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                preferences.putBoolean("isChecked", checkBox.isChecked());

            });
            alertDialog.setTitle(getResources().getString(R.string.sound_permission));
            alertDialog.setMessage(getResources().getString(R.string.confirm_permission));
            alertDialog.setPositiveButton(getResources().getString(R.string.Ok), (dialogInterface, i) -> dialogInterface.dismiss());

            alertDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());

            AlertDialog dialog = alertDialog.create();
            dialog.show();

        }
    }

    /**
     * Hides the soft keyboard only when some view holds focus, since the window token comes from
     * that view.
     */
    public final void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Lets the screen show over the lock screen, dismiss the keyguard, turn the screen on and
        // keep it on, in full screen.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onAttachedToWindow();
    }

    /**
     * Static, so it holds the activity only through its field; it forwards each tick and the
     * finish to the activity's navigator.
     */
    public static class EventTimerCallback implements WidgetUtils.TimerCallback {
        public final EditEventItemActivity activity;

        public EventTimerCallback(EditEventItemActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            activity.getNavigator().onCountdownTick();
        }

        @Override
        public void onFinish() {
            activity.getNavigator().onCountdownFinish();
        }
    }

    public void requestNotificationPermission() {
        // Prompts only on devices whose Build.MANUFACTURER equals the name checked here, ignoring
        // case, and only until the user ticks the confirmation box; elsewhere it does nothing.
        if ((Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) && (!preferences.getBoolean("isChecked"))) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditEventItemActivity.this);
            alertDialogBuilder.setMessage(getResources().getString(R.string.setPermission));

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.Ok), (dialogInterface, which) -> {
                // From Android O the ACTION_APP_NOTIFICATION_SETTINGS action with
                // EXTRA_APP_PACKAGE opens this app's notification settings; older versions use the
                // action string with "app_package" and "app_uid" extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // isfirstTime records that the settings screen was opened.
                    preferences.putBoolean("isfirstTime", true);
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getApplicationContext().getPackageName());
                    // Request code 3 makes onActivityResult show the confirmation dialog on
                    // return.
                    startActivityForResult(intent, 3);
                    Timer timer = new Timer();
                    // The NotificationTask runs 50 ms later on the Timer's own thread, not the
                    // main thread.
                    timer.schedule(new NotificationTask(this), 50);

                } else {

                    preferences.putBoolean("isfirstTime", true);
                    Intent i = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    i.putExtra("app_package", getPackageName());
                    i.putExtra("app_uid", getApplicationInfo().uid);
                    startActivityForResult(i, 3);
                    Timer timer = new Timer();
                    timer.schedule(new NotificationTask(this), 50);

                }
            });
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, i) -> {
                dialog.dismiss();
                // Cancelling clears isNotification, so the switch listener prompts again the next
                // time the switch is turned on.
                preferences.putBoolean("isNotification", false);
            });
            AlertDialog dialog1 = alertDialogBuilder.create();
            dialog1.show();
        }
    }

    public final EventNavigator getNavigator() {
        return navigator;
    }

    /**
     * Sets one alarm at the event's date and chosen time, carrying a "notify" extra instead of
     * "repeatDuration"; nothing is set once that moment has passed.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleSingleAlarm() {
        Calendar calendar = Calendar.getInstance();
        final Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();

        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy").parse(binding.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        currentDate.setTime(date);
        String time = binding.timeText.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        assert dt != null;
        String timeStamp = sdfs.format(dt);

        String[] timeParts = timeStamp.split(" ");
        String[] splits = timeParts[0].split(":");

        int hour = Integer.parseInt(splits[0]);
        int minute = Integer.parseInt(splits[1]);

        // calendar becomes the event's date at the chosen hour and minute; seconds are cleared,
        // and milliseconds keep the value from getInstance.
        calendar.set(Calendar.DATE, currentDate.get(Calendar.DATE));
        calendar.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        calendar.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // dueDate still holds the current time here
        if (!dueDate.getTime().after(calendar.getTime())) {
            final int uniqueId = CountdownHelper.nextAlarmId();
            Intent intent = new Intent(EditEventItemActivity.this, NotificationClassReceiver.class);
            intent.putExtra("event", binding.eventTitleText.getText().toString());
            intent.putExtra("date", binding.dateText.getText().toString());
            // The "notify" extra marks the one-off alarm; the repeating alarms carry the repeat
            // label as "repeatDuration" instead.
            intent.putExtra("notify", "notify");
            intent.putExtra("uniqueId", uniqueId);

            PendingIntent pi;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pi = PendingIntent.getBroadcast(
                        EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getBroadcast(
                        EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            idList.add(uniqueId);

            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The trigger time comes from calendar directly, with no lagging d as in the repeat
            // schedulers.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
        }


    }

    /**
     * Weekly alarms at the chosen time, the first seven days after today, then each further seven
     * days while they fit before the event: time_repeat + 1 alarms. Example: event 30 days ahead,
     * 09:00: rep is 22 (23 days less 9 hours), time_repeat is 3, so alarms fall on today + 7, 14,
     * 21 and 28. Nothing is set when the first slot is not before the event.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleWeekly() {

        Calendar calendar = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy").parse(binding.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        currentDate.setTime(date);
        String time = binding.timeText.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        assert dt != null;
        String timeStamp = sdfs.format(dt);

        String[] timeParts = timeStamp.split(" ");
        String[] splits = timeParts[0].split(":");

        int hour = Integer.parseInt(splits[0]);
        int minute = Integer.parseInt(splits[1]);

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        calendar.add(Calendar.DATE, 7);
        int rep = Integer.parseInt(daysBetween(calendar.getTime(), currentDate.getTime()));
        int time_repeat = rep / 7;
        Date d = calendar.getTime();


        if (calendar.before(currentDate)) {

            for (int k = 0; k <= time_repeat; k++) {

                dueDate.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                dueDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                dueDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                dueDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                dueDate.set(Calendar.SECOND, calendar.get(Calendar.SECOND));

                // Pass k computes the slot 7 * (k + 1) days after the first, which the next pass
                // uses.
                dueDate.set(Calendar.DATE, calendar.get(Calendar.DATE) + 7 * (k + 1));

                final int uniqueId = CountdownHelper.nextAlarmId();

                Intent intent = new Intent(EditEventItemActivity.this, NotificationClassReceiver.class);
                intent.putExtra("event", binding.eventTitleText.getText().toString());
                intent.putExtra("date", binding.dateText.getText().toString());
                intent.putExtra("repeatDuration", binding.repeatText.getText().toString());
                intent.putExtra("uniqueId", uniqueId);
                PendingIntent pi;


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pi = PendingIntent.getBroadcast(
                            EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getBroadcast(
                            EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }


                idList.add(uniqueId);

                am.set(AlarmManager.RTC_WAKEUP, d.getTime(), pi);
                d = dueDate.getTime();

            }
        }
    }

    /**
     * Yearly alarms on the event's day and month at the chosen time, starting in the current year,
     * or the next once that day has passed; rep / 365 + 1 alarms are set. Example: today 1 Jan 2025,
     * 09:00 chosen, event 10 Mar 2027. rep = 729 and time_repeat 1, giving alarms on 10 Mar 2025 and 10 Mar 2026. It runs only if the
     * current-year slot is before the event date.
     */
    @SuppressLint({"SimpleDateFormat", "UnspecifiedImmutableFlag"})
    public void scheduleYearly() {

        Calendar calendar = Calendar.getInstance();

        final Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy").parse(binding.dateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        currentDate.setTime(date);
        String time = binding.timeText.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        assert dt != null;
        String timeStamp = sdfs.format(dt);

        String[] timeParts = timeStamp.split(" ");
        String[] splits = timeParts[0].split(":");

        int hour = Integer.parseInt(splits[0]);
        int minute = Integer.parseInt(splits[1]);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        calendar.set(Calendar.DATE, currentDate.get(Calendar.DATE));
        calendar.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        // The comparison is against a fresh now, time included, so an anniversary falling today
        // whose time has already passed also moves to next year.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.YEAR, 1);
        }
        // rep counts from the slot after that shift, so time_repeat is the number of whole 365-day
        // spans left until the event.
        int rep = Integer.parseInt(daysBetween(calendar.getTime(), currentDate.getTime()));
        int time_repeat = rep / 365;


        Date d = calendar.getTime();
        if (calendar.before(currentDate)) {
            int years = 0;
            for (int k = 0; k <= time_repeat; k++) {
                years = years + 1;

                dueDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                dueDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                dueDate.set(Calendar.SECOND, calendar.get(Calendar.SECOND));

                dueDate.set(Calendar.DATE, calendar.get(Calendar.DATE));
                dueDate.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                // The years offset is added to the first slot's year, so each pass readies the
                // next anniversary for the following alarm.
                dueDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + years);
                final int uniqueId = CountdownHelper.nextAlarmId();
                Intent intent = new Intent(EditEventItemActivity.this, NotificationClassReceiver.class);
                intent.putExtra("event", binding.eventTitleText.getText().toString());
                intent.putExtra("date", binding.dateText.getText().toString());
                intent.putExtra("repeatDuration", binding.repeatText.getText().toString());
                intent.putExtra("uniqueId", uniqueId);
                PendingIntent pi;


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pi = PendingIntent.getBroadcast(
                            EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getBroadcast(
                            EditEventItemActivity.this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }


                idList.add(uniqueId);

                am.set(AlarmManager.RTC_WAKEUP, d.getTime(), pi);

                d = dueDate.getTime();

            }
        }
    }
}
