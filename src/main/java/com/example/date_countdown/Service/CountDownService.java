/*
 * Runs the countdown as a foreground service. onCreate posts an ongoing notification and enters
 * the foreground, and each onStartCommand builds a new CountdownController bound to this service
 * and starts it. Timer ticks arrive through TimerListener, which reads the controller through
 * getCounter at each call, so they reach the controller from the latest start command. startTimer
 * replaces the running CountDownTimer through WidgetUtils.restartTimer, updateWidgets pushes a
 * list of events to the widgets with HomeScreenActivity as the launch target, and onDestroy
 * cancels the timer.
 */
package com.example.date_countdown.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountdownController;
import unnamed.Event2;
import androidx.core.app.NotificationCompat;
import unnamed.WidgetUtils;

public class CountDownService extends Service {

    /**
     * Held so that startTimer can hand the running timer to WidgetUtils.restartTimer and onDestroy
     * can cancel it.
     */
    public CountDownTimer timer;
    /**
     * Replaced on each onStartCommand; null until the first start command arrives.
     */
    public CountdownController counter;
    public ArrayList<Event2> widgets = new ArrayList<>();


    public final CountdownController getCounter() {
        return this.counter;
    }

    public final ArrayList<Event2> getWidgets() {
        return this.widgets;
    }

    public final void setWidgets(ArrayList<Event2> list) {
        this.widgets = list;
    }

    /**
     * A static nested class holding an explicit service reference; it forwards each timer callback
     * to whatever controller the service holds at that moment.
     */
    public static class TimerListener implements WidgetUtils.TimerCallback {
        public final CountDownService service;

        public TimerListener(CountDownService service) {
            this.service = service;
        }

        @Override
        public void onFinish() {
            CountdownController counter = this.service.getCounter();
            counter.onTimerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            CountdownController counter = this.service.getCounter();
            counter.onTimerTick();
        }
    }

    public final void startTimer(long updateTime, long delay) {
        // The returned timer replaces the field, so the next restart or onDestroy acts on the
        // newest timer.
        timer = WidgetUtils.restartTimer(timer, updateTime, delay, new TimerListener(this));
    }


    public final void updateWidgets(List<Event2> widgets) {
        WidgetUtils.updateWidgets(this, widgets, HomeScreenActivity.class);
    }


    @SuppressLint({"LaunchActivityFromNotification", "UnspecifiedImmutableFlag"})
    public final Notification createNotification() {
        String NOTIFICATION_CHANNEL_ID = "countdown_channel";
        String channelName = "CountdownChannel";
        Context context = getApplicationContext();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26), so the channel is created
        // there before the notification is built on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Countdown channel description");
            notificationManager.createNotificationChannel(notificationChannel);

            // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent
            // and update it rather than creating another.
            PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, HomeScreenActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            notification.setContentIntent(intent);

            notification.setContentTitle(getResources().getString(R.string.widget_notification));
            notification.setContentText(getResources().getString(R.string.widget_notifyMsg));
            notification.setSmallIcon(R.drawable.time_icon);
            notification.setOngoing(true);

            return notification.build();
        } else {
            PendingIntent intent = null;
            // FLAG_IMMUTABLE is only defined from API 23, so older versions get a PendingIntent
            // without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = PendingIntent.getActivity(context, 0, new Intent(context, HomeScreenActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                intent = PendingIntent.getActivity(context, 0, new Intent(context, HomeScreenActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Before Android 8.0 the channel id given to the builder has no effect.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            notification.setContentIntent(intent);

            notification.setContentTitle(getResources().getString(R.string.widget_notification));
            notification.setContentText(getResources().getString(R.string.widget_notifyMsg));
            notification.setSmallIcon(R.drawable.time_icon);
            notification.setOngoing(true);

            return notification.build();
        }


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Id 101 identifies the ongoing notification; startForeground does not accept 0 as an id.
        startForeground(101, createNotification());
    }


    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start command, such as one from a repeated widget update, builds and starts a fresh
        // controller and drops the reference to the previous one.
        counter = new CountdownController(this, this);
        counter.start();

        // START_STICKY asks the system to recreate the service after killing it and to call
        // onStartCommand again with a null intent, which this method does not read.
        return START_STICKY;
    }


}
