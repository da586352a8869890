/*
 * Shows one page per event with its title, date, note, background image and a live countdown to
 * the event's date and time. instantiateItem inflates the page, parses the event's date and
 * 12-hour time into a target instant, and starts a one-second CountDownTimer whose ticks update
 * the day, hour, minute and second views. The timer is stored on the page view under a keyed tag
 * so that destroyItem can cancel it. The fields currentEvent, targetDate and remainingText are
 * shared by every page and hold whatever the last page wrote.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.continuum.countdown.daycounter.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class EventPagerAdapter extends PagerAdapter
{
  public Activity activity;
  public ArrayList<Event2> events;
  public String formattedEventDate;
  /**
   * Replaced by both instantiateItem and getItemPosition, so it names the event last touched by
   * either.
   */
  public Event2 currentEvent = new Event2();
  public Date eventDate;
  public Date targetDate;

  public EventPagerAdapter(Activity activity, ArrayList<Event2> events)
  {
    this.activity = activity;
    this.events = events;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // object is the page View that instantiateItem returned; its countdown stops with it.
    ((CountDownTimer) ((View) object).getTag(R.id.txtSwichSec)).cancel();
    container.removeView((View) object);
  }

  /**
   * Written on each tick of any page's timer and copied straight into that page's remaining-days
   * view.
   */
  public String remainingText = null;

  @Override
  public int getCount()
  {
    return events.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  @Override
  public int getItemPosition(Object object)
  {
    // Reads the view's plain tag, which is a separate slot from the keyed tag that holds the
    // timer.
    currentEvent = (Event2) ((View) object).getTag();
    int index = events.indexOf(currentEvent);
    if (index >= 0)
    {
      return index;
    }
    // Position no longer present.
    return POSITION_NONE;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {

    View view = LayoutInflater.from(activity).inflate(R.layout.view_pager_item, container, false);
    container.setTag(view);
    TextView txtEvent = view.findViewById(R.id.txt_viewEvent);
    TextView txtRemainDay = view.findViewById(R.id.txt_viewRemainDay);
    TextView txtDate = view.findViewById(R.id.txt_viewDate);
    TextView txtNotes = view.findViewById(R.id.txt_viewNote);
    TextView txtDay = view.findViewById(R.id.txtDay);
    TextView txtHours = view.findViewById(R.id.txtHours);
    TextView txtMinutes = view.findViewById(R.id.txtMinutes);
    TextView countFinish = view.findViewById(R.id.countFinish);
    LinearLayout countLayout = view.findViewById(R.id.count_layout);

    TextSwitcher textSwitcher = view.findViewById(R.id.txtSwichSec);

    currentEvent = events.get(position);

    // The switcher calls this factory for the two TextViews it alternates between, each black,
    // centred and 30sp in size.
    textSwitcher.setFactory(() -> {
      TextView txtSec = new TextView(activity);
      txtSec.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      txtSec.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
      txtSec.setTextSize(30);
      txtSec.setGravity(Gravity.CENTER_HORIZONTAL);
      return txtSec;
    });

    Animation slide_in_left = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
    Animation slide_out_right = AnimationUtils.loadAnimation(activity, R.anim.slide_up);

    try
    {
      // On a ParseException only the trace is printed, and targetDate keeps its earlier value,
      // which is null before any page has parsed.
      targetDate = new SimpleDateFormat("dd-MM-yyyy").parse(currentEvent.getDate());
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }

    CountDownTimer countDownTimer;

    Calendar calendar = Calendar.getInstance();
    Calendar currentCalendar = Calendar.getInstance();

    String convertTime = null;
    // 12-hour input with an English AM/PM marker, as the time pickers write it; for example,
    // "07:30 PM" becomes "19:30".
    SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
    try
    {
      // An unparsable time leaves convertTime null, so requireNonNull at the split below throws
      // NullPointerException.
      convertTime = displayFormat.format(Objects.requireNonNull(parseFormat.parse(currentEvent.getTime())));
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }

    // The HH:mm output has no space, so splitTime[0] is the whole string; "19:30" gives time =
    // {"19", "30"}.
    String[] splitTime = Objects.requireNonNull(convertTime).split(" ");
    String[] time = splitTime[0].split(":");

    calendar.setTime(targetDate);
    // These three lines set day, month and year to the values they already hold; only hour, minute
    // and second change the parsed date.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
    calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
    calendar.set(Calendar.SECOND, 0);

    long targetMillis = calendar.getTimeInMillis();
    long currentMillis = currentCalendar.getTimeInMillis();

    // The duration is target minus now; a past target gives a non-positive value, for which
    // CountDownTimer calls onFinish without ticking.
    countDownTimer = new CountDownTimer(targetMillis - currentMillis, 1000)
    {

      @Override
      public void onTick(long millisUntilFinished)
      {

        // Splits the remaining time into units; for example, 90,061,000 ms gives 1 day, 1 hour, 1
        // minute and 1 second.
        long seconds = (millisUntilFinished / 1000) % 60;
        long minutes = (millisUntilFinished / (1000 * 60)) % 60;
        long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
        long days = (millisUntilFinished / (1000 * 60 * 60 * 24));

        String day = String.format("%02d", days);
        String hour = String.format("%02d", hours);
        String minute = String.format("%02d", minutes);
        String second = String.format("%02d", seconds);

        textSwitcher.setInAnimation(slide_in_left);
        textSwitcher.setOutAnimation(slide_out_right);

        // Picks which views play the out animation as a unit rolls over: at 00:00:00 the day, hour
        // and minute views, at mm:ss 00:00 the hour and minute views, at ss 00 the minute view
        // only; any other second clears all three.
        if (hour.equals("00") && minute.equals("00") && second.equals("00"))
        {
          txtDay.setAnimation(slide_out_right);
          txtHours.setAnimation(slide_out_right);
          txtMinutes.setAnimation(slide_out_right);
        }
        else if (minute.equals("00") && second.equals("00"))
        {
          txtHours.setAnimation(slide_out_right);
          txtMinutes.setAnimation(slide_out_right);
        }
        else if (second.equals("00"))
        {
          txtMinutes.setAnimation(slide_out_right);
        }
        else
        {
          txtDay.clearAnimation();
          txtHours.clearAnimation();
          txtMinutes.clearAnimation();
        }

        // Shows the largest non-zero unit: days as a bare number, otherwise hours with h, minutes
        // with m or seconds with s; 0 days, 0 hours and 12 minutes gives "12m".
        if (days == 0)
        {
          remainingText = hours + "h";
          if (hours == 0)
          {
            remainingText = minutes + "m";
            if (minutes == 0)
              remainingText = seconds + "s";
          }
        }
        else
        {
          remainingText = String.valueOf(days);
        }

        if (days < 0 || hours < 0 || minutes < 0 || seconds < 0)
        {
          remainingText = "0";
        }
        // Only seconds go through the switcher, so only they play the slide animations on every
        // change.
        textSwitcher.setText(second);
        txtMinutes.setText(minute);
        txtHours.setText(hour);
        txtDay.setText(day);
        txtRemainDay.setText(remainingText);
      }

      @Override
      public void onFinish()
      {
        // When the timer ends, the countdown block is hidden and the finish label is shown in its
        // place.
        countLayout.setVisibility(View.GONE);
        countFinish.setVisibility(View.VISIBLE);
        countFinish.setText("done");
      }
    };

    countDownTimer.start();
    view.setTag(R.id.txtSwichSec, countDownTimer);

    txtEvent.setText(currentEvent.getTitle());

    try
    {
      // The date is parsed again for display; the month abbreviation in "dd MMM, yyyy" follows the
      // default locale.
      eventDate = new SimpleDateFormat("dd-MM-yyyy").parse(currentEvent.getDate());
      formattedEventDate = new SimpleDateFormat("dd MMM, yyyy").format(eventDate);
      txtDate.setText(formattedEventDate);
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }

    if (currentEvent.getNote() != null)
    {
      txtNotes.setText(currentEvent.getNote());
    }

    ImageView img = view.findViewById(R.id.imageBg_viewPager);
    // A null path loads the bundled background, a path containing "pictures" is loaded from the
    // app's assets folder, and any other path shows CountdownHelper.placeholder.
    if (currentEvent.getImagePath() != null)
    {
      if (currentEvent.getImagePath().contains("pictures"))
      {
        String path = "file:///android_asset/" + currentEvent.getImagePath();
        Glide.with(activity).load(path).into(img);
      }
      else
      {
        Glide.with(activity).load(CountdownHelper.placeholder).into(img);
      }
    }
    else
    {
      Glide.with(activity).load(R.drawable.background).into(img);
    }

    // Inserted at index 0 of the container; the returned view is the key that ViewPager passes
    // back to isViewFromObject and destroyItem.
    container.addView(view, 0);
    return view;
  }

}
