/*
 * Wraps one SQLite table of events through SQLiteOpenHelper. values maps an Event2 to columns and
 * query maps cursor rows back, so both must use the same column names as onCreate. Every read goes
 * through query, is ordered by id ascending and returns a new list. Writes get the writable
 * database on each call and match rows by id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's store of events: one SQLite table. Activities build it in field initialisers, before
 * they have a context, so the database is opened only on the first call.
 */
public class EventDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "events";

    public EventDatabase(Context context) {
        // onCreate runs only when events.db is first created, not on later opens.
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column autoincrements, so ids start at 1 and are never reused after a delete.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT,"
                + " time TEXT, note TEXT, icon TEXT, image TEXT, repeat TEXT, notify INTEGER,"
                + " widget_id INTEGER, alarm_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Event2> getEvents() {
        return query(null, null);
    }

    public Event2 getEvent(int id) {
        ArrayList<Event2> found = query("id = ?", new String[]{String.valueOf(id)});
        // Returns null when no row has that id; ids are unique, so at most one row can match.
        return found.isEmpty() ? null : found.get(0);
    }

    public Event2 loadEvent(int id) {
        return getEvent(id);
    }

    public long insertEvent(Event2 event) {
        // values() omits id, so SQLite assigns it. The new row id, or -1 on error, is returned but
        // never written back to the event.
        return getWritableDatabase().insert(TABLE, null, values(event));
    }

    public void updateEvent(Event2 event, int id) {
        // Rewrites every column except id; the id argument, not event.getId(), chooses the row.
        getWritableDatabase().update(TABLE, values(event), "id = ?", new String[]{String.valueOf(id)});
    }

    public void updateEventWidget(Event2 event, int id) {
        ContentValues values = new ContentValues();
        values.put("widget_id", event.getWidgetId());
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteEvent(int id) {
        // Deleting an id that has no row does nothing.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    private static ContentValues values(Event2 event) {
        ContentValues values = new ContentValues();
        values.put("title", event.getTitle());
        values.put("date", event.getDate());
        values.put("time", event.getTime());
        values.put("note", event.getNote());
        values.put("icon", event.getIcon());
        values.put("image", event.getImagePath());
        values.put("repeat", event.getRepeat());
        values.put("notify", event.getNotify());
        values.put("widget_id", event.getWidgetId());
        values.put("alarm_id", event.getAlarmId());
        return values;
    }

    private ArrayList<Event2> query(String selection, String[] args) {
        ArrayList<Event2> events = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws;
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                Event2 event = new Event2();
                event.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                event.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                event.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                event.setTime(c.getString(c.getColumnIndexOrThrow("time")));
                event.setNote(c.getString(c.getColumnIndexOrThrow("note")));
                event.setIcon(c.getString(c.getColumnIndexOrThrow("icon")));
                event.setImage(c.getString(c.getColumnIndexOrThrow("image")));
                event.setRepeat(c.getString(c.getColumnIndexOrThrow("repeat")));
                event.setNotify(c.getInt(c.getColumnIndexOrThrow("notify")));
                event.setWidgetId(c.getInt(c.getColumnIndexOrThrow("widget_id")));
                event.setAlarmId(c.getInt(c.getColumnIndexOrThrow("alarm_id")));
                events.add(event);
            }
        }
        return events;
    }
}
