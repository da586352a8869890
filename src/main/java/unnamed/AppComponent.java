/*
 * Opens the event store for the application and fills CountdownHelper.items once at construction.
 * refresh clears that shared list first, so calling it again never duplicates entries; an event
 * with widget id 0 has no widget and is skipped.
 */
package unnamed;

import com.example.date_countdown.CountDownApplication;

/** Holds the app's event store and keeps CountdownHelper.items, the events that have a widget, loaded from it. */
public class AppComponent {
    public final EventDatabase database;

    public AppComponent(CountDownApplication application) {
        database = new EventDatabase(application);
        refresh();
    }

    public void refresh() {
        CountdownHelper.items.clear();
        for (Event2 event : database.getEvents()) {
            if (event.getWidgetId() != 0) {
                CountdownHelper.items.add(event);
            }
        }
    }
}
