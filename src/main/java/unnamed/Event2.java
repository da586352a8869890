/*
 * A plain Serializable bean. EventDatabase maps each stored field to a column, and
 * HomeScreenActivity sends a list of these as an intent extra, which needs Serializable. Several
 * fields have two or more accessors that read or write the same value, so either name may be used.
 * EventDatabase never stores the countdown fields, so events read from it start with them null.
 */
package unnamed;

import java.io.Serializable;

/**
 * One countdown event. The date is "d-M-yyyy" text and the time "hh:mm a" text; the icon is an
 * asset path ("icons/…") and the image an asset path ("pictures/…") or a file path. notify is 1
 * when reminders are on. days, hours, minutes and seconds hold the live countdown, null until a
 * countdown sets them.
 */
public class Event2 implements Serializable {
    private int id;
    private String title;
    private String date;
    private String time;
    private String note;
    private String icon;
    private String image;
    private String repeat;
    private int notify;
    /**
     * 0 means no widget is bound; AppComponent and HomeScreenActivity both test for 0.
     */
    private int widgetId;
    private int alarmId;
    private Integer days;
    private Integer hours;
    private Integer minutes;
    private Integer seconds;

    /**
     * EventDatabase.query uses setId to carry the key back. values() never writes id, so insert
     * leaves the key to SQLite and update keeps the stored one. A new Event2 holds 0 until it is
     * read back.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }
    public String getName() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public void setNotes(String note) { this.note = note; }

    public String getIcon() { return icon; }
    public String getIconPath() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }

    public String getImagePath() { return image; }
    public String getBackground() { return image; }
    public void setImage(String image) { this.image = image; }
    public void setBackground(String image) { this.image = image; }

    public String getRepeat() { return repeat; }
    public void setRepeat(String repeat) { this.repeat = repeat; }
    public void setRepeatDuration(String repeat) { this.repeat = repeat; }

    public int getNotify() { return notify; }
    public int getStatus() { return notify; }
    public void setNotify(int notify) { this.notify = notify; }
    public void setNotification(int notify) { this.notify = notify; }

    public int getWidgetId() { return widgetId; }
    public void setWidgetId(int widgetId) { this.widgetId = widgetId; }

    public int getAlarmId() { return alarmId; }
    public void setAlarmId(int alarmId) { this.alarmId = alarmId; }

    public Integer getDays() { return days; }
    public void setDays(Integer days) { this.days = days; }
    public Integer getHours() { return hours; }
    public void setHours(Integer hours) { this.hours = hours; }
    public Integer getMinutes() { return minutes; }
    public void setMinutes(Integer minutes) { this.minutes = minutes; }
    public Integer getSeconds() { return seconds; }
    public void setSeconds(Integer seconds) { this.seconds = seconds; }
}
