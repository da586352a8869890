/*
 * RecyclerView adapter that shows Event2 entries with a name, a formatted date, a countdown label
 * and an image. onBindViewHolder reads each event's date and time strings, formats the date for
 * display, calls countdownText for the remaining-time label and turns the arrow according to that
 * label. Item clicks pass a one-second debounce kept in CountdownHelper.lastUpdateTime and the
 * clickEnabled flag before reaching the EventClickListener given to setListener. Several public
 * fields hold the values of the last bound row and are overwritten on every bind.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.continuum.countdown.daycounter.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    public ArrayList<Event2> items = new ArrayList<>();
    public EventClickListener listener;
    /**
     * Scratch state for the most recent bind; after scrolling it holds whichever row was bound
     * last.
     */
    public Event2 selectedEvent;
    public String eventDate, eventTime;
    public String formattedDate;
    /**
     * Adapter position of the last accepted click, set just before the listener is called.
     */
    public int clickedPosition;

    /**
     * When false, clicks still update the debounce timestamp but are not passed to the listener.
     */
    public boolean clickEnabled = true;
    public Activity activity;
    public Date eventDateTime;


    /**
     * Keeps the caller's list object itself, so changes the caller makes to it appear after a
     * notify call.
     */
    public EventAdapter(ArrayList<Event2> itemList, Activity activity) {
        this.items = itemList;
        this.activity = activity;
    }


    /**
     * Returns the time left until the event as a short label: whole days as a bare number,
     * otherwise hours, minutes or seconds with an h, m or s suffix, and 0 once the moment has
     * passed; dateText must be dd-MM-yyyy and timeText a 12-hour time with AM or PM, and a date
     * that fails to parse yields null.
     */
    public String countdownText(String dateText, String timeText) {
        Date parsedDate = null;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy");
        String cd = null;
        try {
            parsedDate = simpledateformat.parse(dateText);
            Calendar now = Calendar.getInstance();
            Calendar eventDate = Calendar.getInstance();

            eventDate.setTime(parsedDate);

            int hours,minute;


            // The 12-hour input is parsed and printed again as 24-hour HH:mm, so 02:30 PM becomes
            // 14:30 before it is split into hours and minutes.
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormatTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat outputFormatTime = new SimpleDateFormat("HH:mm");
            String outputTime = null;
            try {
                Date date1 = dateFormatTime.parse(timeText);
                outputTime = outputFormatTime.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String[] parts = outputTime.split(" ");
            String pTime = parts[0];
            String[] newTimeFormat = pTime.split(":");
            hours = Integer.parseInt(newTimeFormat[0]);
            minute = Integer.parseInt(newTimeFormat[1]);

            //concatenation date and time to set countdown
            eventDate.set(Calendar.DAY_OF_MONTH, eventDate.get(Calendar.DAY_OF_MONTH));
            eventDate.set(Calendar.MONTH, eventDate.get(Calendar.MONTH));
            eventDate.set(Calendar.YEAR, eventDate.get(Calendar.YEAR));
            eventDate.set(Calendar.HOUR, hours);
            eventDate.set(Calendar.MINUTE,minute);
            eventDate.set(Calendar.SECOND,0);
            // Milliseconds from now to the event, negative once it is past.
            long diff = eventDate.getTimeInMillis() - now.getTimeInMillis();

            // Each unit is the remainder after the larger units; e.g. 90,061,000 ms gives 1 day, 1
            // h, 1 m and 1 s and the label 1, while 3,661,000 ms gives 0 days and the label 1h.
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // Under a day shows hours; under an hour, minutes; under a minute, seconds.
            if (diffDays == 0){
                cd = diffHours + "h";
                if (diffHours == 0) {
                    cd = diffMinutes + "m";
                    if (diffMinutes == 0){
                        cd = diffSeconds + "s";
                    }
                }
            }else{
                cd = String.valueOf(diffDays);
            }

            // Java division and remainder keep the sign, so a past moment makes at least one unit
            // negative; e.g. minus 30 minutes gives 0 days, 0 hours and -30 minutes, and the label
            // becomes 0.
            if (diffDays < 0 || diffHours < 0 || diffMinutes < 0 || diffSeconds < 0){
                cd = "0";
            }



        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cd;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final EventViewHolder holder, int position) {
        // Each bind overwrites selectedEvent, eventDate and eventTime with this row's values.
        selectedEvent = items.get(position);
        holder.nameText.setText(selectedEvent.getName());
        eventDate = selectedEvent.getDate();
        eventTime = selectedEvent.getTime();



        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            // The stored dd-MM-yyyy date is shown in dd MMM, yyyy form; if parsing fails, the date
            // text is not set on this bind.
            eventDateTime = sdf.parse(eventDate);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat format1 = new SimpleDateFormat("dd MMM, yyyy");
            formattedDate = format1.format(eventDateTime);
            holder.dateText.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.remainingText.setText(countdownText(eventDate, eventTime));

        // A stored image path is read relative to the app's assets folder and center-cropped; with
        // no path, the red drawable is shown with 10-pixel rounded corners.
        if (selectedEvent.getImagePath() != null) {
            String iconPath = "file:///android_asset/" + selectedEvent.getImagePath();
            Glide.with(activity).load(iconPath)
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.heartIcon);
        }else {
            Glide.with(activity).load(R.drawable.red)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(holder.heartIcon);
        }

        Calendar targetCalendar = Calendar.getInstance();
        String[] parts = eventTime.split(" ");
        String pTime = parts[0];
        String[] newTimeFormat = pTime.split(":");

        targetCalendar.setTime(eventDateTime);
        targetCalendar.set(Calendar.DAY_OF_MONTH, targetCalendar.get(Calendar.DAY_OF_MONTH));
        targetCalendar.set(Calendar.MONTH, targetCalendar.get(Calendar.MONTH));
        targetCalendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(newTimeFormat[0]));
        targetCalendar.set(Calendar.MINUTE,Integer.parseInt(newTimeFormat[1]));
        targetCalendar.set(Calendar.SECOND,0);

        // The arrow is flipped 180 degrees only when the label is exactly 0, which countdownText
        // produces only for a past moment; every other label leaves it at 0 degrees.
        if (holder.remainingText.getText().toString().equals("0")){
            holder.arrowButton.setRotation(180);
        } else {
            holder.arrowButton.setRotation(0);
        }
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        return new EventViewHolder(LayoutInflater.from(activity).inflate(R.layout.recycle_view_items, parent, false));
    }


    /**
     * Replaces the list reference and redraws every row without diffing, so all visible items
     * rebind.
     */
    public void setItems(ArrayList<Event2> itemsVal){
        this.items = itemsVal;
        notifyDataSetChanged();
    }


    public class EventViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, dateText, remainingText;
        public ImageView heartIcon, arrowButton;
        public RelativeLayout cardLayout;

        public EventViewHolder(View itemView) {
            super(itemView);
            heartIcon = itemView.findViewById(R.id.image_heart);
            arrowButton = itemView.findViewById(R.id.down_arrow_btn);
            dateText = itemView.findViewById(R.id.text_eventDate);
            nameText = itemView.findViewById(R.id.text_eventName);
            remainingText = itemView.findViewById(R.id.remainDay_count);
            cardLayout = itemView.findViewById(R.id.item_card);
            // The click listener is set once per holder and reads adapter state at click time, so
            // later changes to clickEnabled or the listener apply without rebinding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks less than 1000 ms after the last recorded one are dropped; the
                    // timestamp is a static field, so the window is shared by all rows.
                    if (SystemClock.elapsedRealtime() - CountdownHelper.lastUpdateTime < 1000){
                        return;
                    }
                    CountdownHelper.lastUpdateTime = SystemClock.elapsedRealtime();

                    if (clickEnabled) {
                        clickedPosition = getAdapterPosition();
                        getListener(EventAdapter.this).onItemClick(clickedPosition);
                    }
                }
            });
        }

    }

    public void setListener(EventClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor the holder's click handler uses to read the adapter's current listener.
     */
    public static EventClickListener getListener(EventAdapter eventAdapter) {
        return eventAdapter.listener;
    }
}
