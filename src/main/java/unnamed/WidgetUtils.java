/*
 * Builds and pushes home-screen widget views for countdown events, and starts or stops a related
 * service and timer. buildWidgetViews fills a widget layout from one event and makes a tap open
 * HomeScreenActivity tagged with the widget id. initWidgets and updateWidgets do this for each
 * event in a list and send the result to AppWidgetManager. cancelWidgets switches each given
 * widget to its empty state, where a tap sends a delete action. restartTimer swaps a running
 * countdown for a new one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import androidx.core.content.ContextCompat;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WidgetUtils {
    /**
     * Replaced by every buildWidgetViews call, so it holds only the views of the last widget
     * built.
     */
    public static RemoteViews widgetViews;

    @SuppressLint("UnspecifiedImmutableFlag")
    public static RemoteViews buildWidgetViews(Context context, int widgetId, Event2 entity, Class<?> fromActivity) {
        new EventDatabase(context);
        Intent intent = new Intent(context, HomeScreenActivity.class);
        intent.setAction("ACTION_NEW");
        // The "appWidgetId" extra tells the activity which widget was tapped.
        intent.putExtra("appWidgetId", widgetId);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The widget id is the request code, so each widget gets its own PendingIntent. With a
            // shared one, FLAG_UPDATE_CURRENT would overwrite the extras of every widget. API 23
            // and later also mark it immutable.
            pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        widgetViews.setViewVisibility(R.id.widget_mainLayout, View.VISIBLE);
        if (pendingIntent != null) {
            widgetViews.setOnClickPendingIntent(R.id.widget_mainLayout, pendingIntent);
        }
        // Hides the empty placeholder while the main layout is shown; cancelWidgets does the
        // reverse.
        widgetViews.setViewVisibility(R.id.emptyView, View.GONE);
        // A null title leaves the layout's default event text.
        if (entity.getTitle() != null) {
            widgetViews.setTextViewText(R.id.widget_event, entity.getTitle());
        }
        if (entity.getIconPath() != null) {
            InputStream iconStream = null;
            try {
                String url = entity.getIconPath();
                AssetManager assetManager = context.getApplicationContext().getAssets();
                // The icon path is opened as an app asset; on IOException the stack trace is
                // printed and the icon keeps the layout's default.
                iconStream = assetManager.open(url);
                Bitmap bitmap = BitmapFactory.decodeStream(iconStream);
                iconStream.close();
                widgetViews.setImageViewBitmap(R.id.widget_imageIcon, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Events without an icon path get a fixed drawable.
            widgetViews.setImageViewResource(R.id.widget_imageIcon, R.drawable.red);
        }
        // The stored date is read as day-month-year with dashes and shown with a short month name
        // in the default locale; on ParseException the date text is left as the layout's default.
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date = fmt.parse(entity.getDate());
            SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy");
            String dateAsNeeded = fmtOut.format(date);
            widgetViews.setTextViewText(R.id.widget_eventDate, dateAsNeeded);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String days = "00";
        String hours = "00";
        String minutes = "00";
        String seconds = "00";
        // If any of the four parts is set, all four are formatted, each padded to two digits, so 7
        // becomes "07"; when none is set they all stay "00".
        if (entity.getDays() != null || entity.getHours() != null || entity.getMinutes() != null || entity.getSeconds() != null) {
            days = String.format("%02d", entity.getDays());
            hours = String.format("%02d", entity.getHours());
            minutes = String.format("%02d", entity.getMinutes());
            seconds = String.format("%02d", entity.getSeconds());
        }
        widgetViews.setTextViewText(R.id.txt_day, days);
        widgetViews.setTextViewText(R.id.txt_hr, hours);
        widgetViews.setTextViewText(R.id.txt_min, minutes);
        widgetViews.setTextViewText(R.id.txt_sec, seconds);
        return widgetViews;
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public static void cancelWidgets(Context context, List<Integer> list) {
        RemoteViews emptyView;
        // Each id gets a fresh layout, with the main view hidden and the empty view shown.
        for (Integer widgetId : list) {
            emptyView = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            Intent intentDelete = new Intent(context, HomeScreenActivity.class);
            intentDelete.setAction("ACTION_DELETE");
            // The delete intent carries the id under "widgetIdDelete" with action ACTION_DELETE,
            // so it does not match the tap intent of buildWidgetViews.
            intentDelete.putExtra("widgetIdDelete", widgetId.intValue());
            PendingIntent pendingIntentDelete;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentDelete = PendingIntent.getActivity(context, widgetId, intentDelete, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                // Below API 23 the flags are 0, so an existing matching PendingIntent is reused as
                // is rather than updated.
                pendingIntentDelete = PendingIntent.getActivity(context, widgetId, intentDelete, 0);
            }
            emptyView.setViewVisibility(R.id.widget_mainLayout, View.GONE);
            emptyView.setViewVisibility(R.id.emptyView, View.VISIBLE);
            emptyView.setOnClickPendingIntent(R.id.emptyView, pendingIntentDelete);
            // Replaces the widget's whole view with this empty layout.
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, emptyView);
        }

    }

    public static void initWidgets(Context context, List<Event2> entityList, Class<?> fromActivity) {
        Log.d("CommonUtilView", "notifyViewToInitRegularAppWidget: ");
        for (Event2 dto : entityList) {
            int widgetId = dto.getWidgetId();
            // Each event's own widget id chooses which widget receives its views.
            RemoteViews remoteViews = buildWidgetViews(context, widgetId, dto, fromActivity);
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews);
        }
    }

    public static void updateWidgets(Context context, List<Event2> entityList, Class<?> fromActivity) {
        Log.d("CommonUtilView", "notifyViewToUpdateAppWidget: ");
        for (Event2 dto : entityList) {
            int widgetId = dto.getWidgetId();
            // Same steps as initWidgets: one view built and pushed for each event's widget id.
            RemoteViews remoteViews = buildWidgetViews(context, widgetId, dto, fromActivity);
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews);
        }
    }

    public static void startWidgetService(Context context, Class<?> serviceClass) {
        Intent service = new Intent(context, serviceClass);
        // On API 26 and later this starts a foreground service, which the platform requires to
        // call startForeground soon after starting.
        ContextCompat.startForegroundService(context, service);
    }

    public static void stopWidgetService(Context context, Class<?> serviceClass) {
        Intent service = new Intent(context, serviceClass);
        // Stops the service named by serviceClass.
        context.stopService(service);
    }

    public static CountDownTimer restartTimer(CountDownTimer countDownTimer, long secondsRemaining, long countDownInterval, TimerCallback timerCallback) {
        if (countDownTimer != null) {
            // Cancels the old timer first so only the new one ticks. The caller must keep the
            // returned timer, because reassigning the parameter does not change the caller's
            // reference.
            countDownTimer.cancel();
        }
        countDownTimer = new CallbackCountDownTimer(timerCallback, secondsRemaining, countDownInterval, secondsRemaining, countDownInterval);
        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * Gets the tick and finish calls from the timer that restartTimer creates with it.
     */
    public interface TimerCallback {
        void onTick(long timeLeftMillis);

        void onFinish();
    }

}
