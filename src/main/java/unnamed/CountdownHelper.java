/*
 * Holds app-wide static state for the countdown screens: the picked date and time, event lists, id
 * maps, grid span and shared image-loading options. It also has helpers for dates, alarm request
 * codes, connectivity and screen size. A countdown starts in startCountdowns, runs through
 * startCountdownForDate for each event, then reaches startCountdown. That method parses the
 * event's dd-MM-yyyy date and 12-hour time, measures the milliseconds until then and runs a
 * CountDownTimer. Each one-second tick splits the remaining time into days, hours, minutes and
 * seconds and writes them into the shared Event2, which onFinish resets to zeros.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.continuum.countdown.daycounter.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class CountdownHelper {
  public static int selectedYear;
  public static int selectedMonth;
  public static int selectedDay;
  public static Bitmap placeholder;
  public static ArrayList<Event2> items = new ArrayList<>();
  public static HashMap<Integer, ArrayList<Integer>> idsByKey = new HashMap<>();
  public static ArrayList<Integer> idList = new ArrayList<>();
  public static int spanCount = 3;
  public static int selectedHour = 0;
  public static int selectedMinute = 0;
  public static long lastUpdateTime = 0;
  /**
   * Last request code handed out; it is read and written only inside synchronized nextAlarmId.
   */
  private static long lastAlarmTime = 0;
  /**
   * Shared image request options: a placeholder drawable, automatic disk caching and the image's
   * original size.
   */
  public static RequestOptions requestOptions =
      new RequestOptions().placeholder(R.drawable.empty_place).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL);

  /**
   * Calendar arithmetic rolls over month and year boundaries, e.g. day 30 of January plus 3 gives
   * day 2 of February; negative days move back.
   */
  public static Date addDays(Date startDate, int days) {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(startDate);
    calendar.add(Calendar.DATE, days);
    return calendar.getTime();
  }

  /**
   * A PendingIntent request code that no other alarm of the app holds: the clock, or one past the
   * last code given while the clock has not moved on. The cast keeps the low 32 bits.
   */
  public static synchronized int nextAlarmId() {
    // E.g. two calls within millisecond T return T and T+1, and a later call at T+5 returns T+5.
    lastAlarmTime = Math.max(System.currentTimeMillis(), lastAlarmTime + 1);
    return (int) lastAlarmTime;
  }

  public static HashMap<Integer, ArrayList<Integer>> getIdsByKey() {
    return idsByKey;
  }

  public static boolean isNetworkAvailable(Context ctx) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // False when there is no active network at all, as well as when it reports not connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  public static boolean isTablet(Context context) {
    // The large and xlarge screen-size buckets both count as a tablet.
    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  @SuppressLint("SimpleDateFormat")
  public static void startCountdownForDate(Context context, Event2 event) {
    new EventDatabase(context);
    Calendar c = Calendar.getInstance();
    Date eventDate = null;

    try {
      // Event dates are stored as day-month-year with dashes; a parse failure is only printed.
      SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
      eventDate = format.parse(event.getDate());
    } catch (ParseException e) {
      e.printStackTrace();
    }

    c.setTime(eventDate);
    startCountdown(context, event);
  }

  public static void startCountdowns(Context context, ArrayList<Event2> events) {
    for (Event2 event : events) {
      startCountdownForDate(context, event);
    }
  }

  @SuppressLint("SimpleDateFormat")
  public static void startCountdown(Context context, final Event2 event) {

    new EventDatabase(context);

    // Get Todays Date
    Calendar now = Calendar.getInstance();

    Date eventDate = null;

    // Get Event's Date
    Calendar startCal = Calendar.getInstance();
    try {
      SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
      eventDate = format.parse(event.getDate());
    } catch (Exception e) {
      e.printStackTrace();
    }

    startCal.setTime(eventDate);

    // The event time is read with an English AM/PM marker, as the time pickers write it, e.g.
    // "07:30 PM", and reformatted to "19:30".
    SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    // Use 24 hour format
    SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");

    String time = null;
    try {
      time = f24Hours.format(Objects.requireNonNull(f12Hours.parse(event.getTime())));
    } catch (ParseException e1) {
      e1.printStackTrace();
    }

    // The 24-hour string has no space, so the first split returns it whole; t then holds hour and
    // minute, e.g. "19" and "30".
    String temp = time.split(" ")[0];
    String[] t = temp.split(":");

    startCal.setTime(eventDate);

    // Add the Event's data in Calendar Format
    startCal.set(Calendar.DAY_OF_MONTH, startCal.get(Calendar.DAY_OF_MONTH));
    startCal.set(Calendar.MONTH, startCal.get(Calendar.MONTH));
    startCal.set(Calendar.YEAR, startCal.get(Calendar.YEAR));
    startCal.set(Calendar.HOUR, Integer.parseInt(t[0]));
    startCal.set(Calendar.MINUTE, Integer.parseInt(t[1]));
    startCal.set(Calendar.SECOND, 0);

    // Difference between both dates in MilliSeconds
    long millisUntilEvent = startCal.getTimeInMillis() - now.getTimeInMillis();

    // Ticks every 1000 ms until millisUntilEvent has elapsed. Each timer started here runs on its
    // own; no reference to it is stored.
    new CountDownTimer(millisUntilEvent, 1000) {

      public String days = "00";
      public String hours = "00";
      public String minutes = "00";
      public String seconds = "00";

      @Override
      @SuppressLint("DefaultLocale")
      public void onTick(long millisUntilFinished) {

        Log.d("CommonPresenter", "onTick: " + millisUntilFinished);

        // E.g. 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second; each modulus drops
        // the part already counted by the larger unit.
        long days = millisUntilFinished / (24 * 60 * 60 * 1000);
        long hrs = ((millisUntilFinished / (60 * 60 * 1000)) % 24);
        long mins = ((millisUntilFinished / (60 * 1000)) % 60);
        long sec = (millisUntilFinished / 1000 % 60);

        Log.d(
            "44202",
            "day: "
                + days
                + " hour: "
                + hrs
                + " minute: "
                + mins
                + " second: "
                + sec);

        // The zero-padded strings are parsed back, so the event receives plain ints, e.g. "05"
        // becomes 5.
        this.days = String.format("%02d", days);
        this.hours = String.format("%02d", hrs);
        this.minutes = String.format("%02d", mins);
        this.seconds = String.format("%02d", sec);
        event.setDays(Integer.valueOf(this.days));
        event.setHours(Integer.valueOf(this.hours));
        event.setMinutes(Integer.valueOf(this.minutes));
        event.setSeconds(Integer.valueOf(this.seconds));
      }

      @Override
      public void onFinish() {
        // When the timer ends, all four fields are set to zero.
        event.setDays(0);
        event.setHours(0);
        event.setMinutes(0);
        event.setSeconds(0);
      }
    }.start();
  }
}
