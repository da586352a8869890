/*
 * Holds the edit screen and its context. Both callbacks redraw every widget in
 * CountdownHelper.items, passing HomeScreenActivity.class to WidgetUtils, so the finish behaves
 * like one more tick.
 */
package unnamed;

import android.content.Context;

import com.example.date_countdown.Activity.EditEventItemActivity;
import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;

/** The edit screen's one-second tick: redraws the home-screen widgets of the cached events. */
public class EventNavigator {
    public final Context context;
    public final EditEventItemActivity activity;

    public EventNavigator(Context context, EditEventItemActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void onCountdownTick() {
        WidgetUtils.updateWidgets(context, CountdownHelper.items, HomeScreenActivity.class);
    }

    public void onCountdownFinish() {
        WidgetUtils.updateWidgets(context, CountdownHelper.items, HomeScreenActivity.class);
    }
}
