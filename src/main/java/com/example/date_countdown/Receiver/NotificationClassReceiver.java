/*
 * Posts the countdown reminder when an alarm scheduled by the boot receiver fires, and then wakes
 * the screen if it is off. The intent's extras choose the path. A non-null "repeatDuration" marks
 * a repeating alarm and a non-null "notify" marks the one-time alarm; both give the same
 * notification text, and with neither set nothing is posted. On Android O and later, sound, lights
 * and vibration come from a high-importance channel, while older versions set sound and priority
 * on the builder itself. After posting, the receiver checks the ID list shared through
 * CountdownHelper and may cancel what it just posted.
 */
package com.example.date_countdown.Receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;

import java.util.ArrayList;

import unnamed.CountdownHelper;
import androidx.core.app.NotificationCompat;

public class NotificationClassReceiver extends BroadcastReceiver {

    public NotificationManager notificationManager;
    /**
     * Notification ID and tap-intent request code for this broadcast, read from the "uniqueId"
     * extra that the boot receiver fills from CountdownHelper.nextAlarmId(). A missing extra gives
     * 0.
     */
    public int ID;
    /**
     * The empty list set here is replaced in every onReceive by CountdownHelper.idList itself. The
     * assignment copies only the reference, so the removals below change the shared list.
     */
    public ArrayList<Integer> notificationIds = new ArrayList<>();

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onReceive(Context context, Intent intent) {

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // These are the extras OnBootCompleteBroadcastReceiver puts on its alarm intents. They
        // carry the event name, the event date as dd-MM-yyyy text (shown as the subtext), and
        // either "repeatDuration" for repeating alarms or "notify" for the one-time alarm.
        String event = intent.getStringExtra("event");
        String repeatDuration = intent.getStringExtra("repeatDuration");
        String date = intent.getStringExtra("date");
        String notify=intent.getStringExtra("notify");
        ID = intent.getIntExtra("uniqueId", 0);
        // One fixed channel ID serves both O+ branches. Android keeps a channel's sound and
        // vibration once it has been created, so the first branch to run on a device fixes them.
        // Later createNotificationChannel calls with this ID do not apply the other branch's audio
        // attributes.
        String CHANNEL_ID = "channel-01";
        String appName = context.getString(R.string.app_name);
        notificationIds = CountdownHelper.idList;

        // Channels exist only from API 26. Below that, the builder's channel ID is ignored, and
        // the sound and priority set on each notification take the channel's place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeating alarms carry a localized repeat label in this extra. Its text is never
            // shown; only whether it is present matters.
            if (repeatDuration != null) {
                Log.d("checkRepeatDuration", "onReceive: repeatDuration not null");
                // Refers to the bundled raw alarm sound by its resource ID inside this app's
                // package.
                Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_sound);
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setShowBadge(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(defaultSoundUri,new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
                Intent notificationIntent = new Intent(context, HomeScreenActivity.class);
                notificationIntent.setAction("ACTION_NOTIFICATION");
                // Request code ID gives each reminder its own tap intent, and FLAG_UPDATE_CURRENT
                // refreshes an existing one that has the same code. Tapping opens
                // HomeScreenActivity with action "ACTION_NOTIFICATION".
                PendingIntent contentIntent = PendingIntent.getActivity(context, ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder notificationBuilderChannel = new NotificationCompat.Builder(context, CHANNEL_ID);
                notificationBuilderChannel.setSmallIcon(R.drawable.time_icon);
                notificationBuilderChannel.setContentTitle(context.getResources().getString(R.string.countdown_reminder));
                // Auto-cancel removes the notification when the user taps it.
                notificationBuilderChannel.setAutoCancel(true);
                notificationBuilderChannel.setContentText(event + " " + context.getResources().getString(R.string.Notification));
                notificationBuilderChannel.setSubText(date);
                notificationBuilderChannel.setContentIntent(contentIntent);
                // Posting under ID replaces any notification already shown with the same ID.
                notificationManager.notify(ID, notificationBuilderChannel.build());
                // If ID appears in the shared list, the notification just posted is cancelled and
                // that list entry is dropped.
                for(int i=0;i<notificationIds.size();i++) {
                    if (ID == notificationIds.get(i)) {
                        notificationManager.cancel(ID);
                        // With an int argument, remove picks the index overload, so it drops the
                        // element at position i rather than the value i.
                        notificationIds.remove(i);
                    }
                }
            } else{
                Log.d("checkRepeatDuration", "onReceive: repeatDuration null");
               // Reached for the one-time alarm from scheduleOnce, which sets "notify". Apart from
               // adding CONTENT_TYPE_SONIFICATION to the sound attributes, this builds the same
               // channel and notification as the repeating branch.
               if(notify!=null) {
                   Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_sound);
                   NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_HIGH);
                   notificationChannel.enableLights(true);
                   notificationChannel.setShowBadge(true);
                   notificationChannel.enableVibration(true);
                   notificationChannel.setSound(defaultSoundUri,new AudioAttributes.Builder()
                           .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                           .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                           .build());
                   notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                   notificationManager.createNotificationChannel(notificationChannel);
                   Intent notificationIntent = new Intent(context, HomeScreenActivity.class);
                   notificationIntent.setAction("ACTION_NOTIFICATION");
                   PendingIntent contentIntent = PendingIntent.getActivity(context, ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                   NotificationCompat.Builder notificationBuilderChannel = new NotificationCompat.Builder(context, CHANNEL_ID);
                   notificationBuilderChannel.setSmallIcon(R.drawable.time_icon);
                   notificationBuilderChannel.setContentTitle(context.getResources().getString(R.string.countdown_reminder));
                   notificationBuilderChannel.setAutoCancel(true);
                   notificationBuilderChannel.setContentText(event + " " + context.getResources().getString(R.string.Notification));
                   notificationBuilderChannel.setSubText(date);
                   notificationBuilderChannel.setContentIntent(contentIntent);
                   notificationManager.notify(ID, notificationBuilderChannel.build());
                   for (int i = 0; i < notificationIds.size(); i++) {
                       if (ID == notificationIds.get(i)) {
                           notificationManager.cancel(ID);
                           notificationIds.remove(i);
                       }
                   }
               }
            }
        } else {
            if (repeatDuration != null) {
                Intent notificationIntent = new Intent(context, HomeScreenActivity.class);
                notificationIntent.setAction("ACTION_NOTIFICATION");
                Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_sound);
                PendingIntent contentIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Below O the request code comes from the clock cast to int, which keeps only
                    // the low 32 bits. Each post therefore gets its own tap intent instead of
                    // sharing one keyed by ID.
                    contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                NotificationCompat.Builder notificationBuilderChannel = new NotificationCompat.Builder(context, CHANNEL_ID);
                notificationBuilderChannel.setSmallIcon(R.drawable.time_icon);
                notificationBuilderChannel.setContentTitle(context.getResources().getString(R.string.countdown_reminder));
                notificationBuilderChannel.setAutoCancel(true);
                notificationBuilderChannel.setContentText(event + " " + context.getResources().getString(R.string.Notification));
                notificationBuilderChannel.setSubText(date);
                // With no channel available, sound and PRIORITY_MAX are set here to get the
                // alerting that IMPORTANCE_HIGH gives on O and later.
                notificationBuilderChannel.setSound(defaultSoundUri);
                notificationBuilderChannel.setPriority(NotificationCompat.PRIORITY_MAX);
                notificationBuilderChannel.setContentIntent(contentIntent);
                notificationManager.notify(ID, notificationBuilderChannel.build());
                for(int i=0;i<notificationIds.size();i++) {
                    if (ID == notificationIds.get(i)) {
                        notificationManager.cancel(ID);
                        notificationIds.remove(i);
                    }
                }
            } else{
                // Same one-time case as the O+ branch, built the pre-O way.
                if(notify!=null){
                    Intent notificationIntent = new Intent(context, HomeScreenActivity.class);
                    notificationIntent.setAction("ACTION_NOTIFICATION");
                    PendingIntent contentIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_sound);
                    NotificationCompat.Builder notificationBuilderChannel = new NotificationCompat.Builder(context, CHANNEL_ID);
                    notificationBuilderChannel.setSmallIcon(R.drawable.time_icon);
                    notificationBuilderChannel.setContentTitle(context.getResources().getString(R.string.countdown_reminder));
                    notificationBuilderChannel.setAutoCancel(true);
                    notificationBuilderChannel.setContentText(event + " " + context.getResources().getString(R.string.Notification));
                    notificationBuilderChannel.setSubText(date);
                    notificationBuilderChannel.setSound(defaultSoundUri);
                    notificationBuilderChannel.setPriority(NotificationCompat.PRIORITY_MAX);
                    notificationBuilderChannel.setContentIntent(contentIntent);
                    notificationManager.notify(ID, notificationBuilderChannel.build());
                    for (int i = 0; i < notificationIds.size(); i++) {
                        if (ID == notificationIds.get(i)) {
                            notificationManager.cancel(ID);
                            notificationIds.remove(i);
                        }
                    }
                }
            }
        }
        // Runs after every broadcast, whichever branch ran, including when nothing was posted.
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        Log.e("screen on........", ""+isScreenOn);
        if(isScreenOn==false)
        {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on as the full wake lock is taken. A timed
            // acquire releases itself after 10000 ms, and ON_AFTER_RELEASE resets the
            // user-activity timer at release, so the screen stays lit a little longer.
            PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,"myApp:MyLock");
            screenLock.acquire(10000);
            // A partial lock keeps the CPU running for the same 10 seconds even if the screen goes
            // dark. The tag strings only label the locks.
            PowerManager.WakeLock cpuLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"myApp:mycpuMyCpuLock");
            cpuLock.acquire(10000);
        }
    }
}
