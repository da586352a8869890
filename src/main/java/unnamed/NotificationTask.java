/*
 * Timer task that, when it fires, opens the NotificationPermission screen from the held activity;
 * run executes on the timer's own thread, not the activity's main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.example.date_countdown.Activity.NotificationPermission;

import java.util.TimerTask;

public class NotificationTask extends TimerTask {
    public final Activity activity;
    public NotificationTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        Intent intent = new Intent(activity, NotificationPermission.class);
        activity.startActivity(intent);

    }


}
