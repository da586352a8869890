/*
 * Keeps the home-screen countdown widget in step with a background service. Widget updates and
 * size changes start CountDownService through WidgetUtils, and disabling the last widget stops it.
 * Deleting widgets unlinks their events: each matching event is dropped from the shared
 * CountdownHelper.items list, given widget id 0 and saved back through EventDatabase, so the
 * in-memory list and the stored events agree that no widget shows it.
 */
package com.example.date_countdown.Receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.date_countdown.Service.CountDownService;

import java.util.ArrayList;

import unnamed.CountdownHelper;
import unnamed.Event2;
import unnamed.EventDatabase;
import unnamed.WidgetUtils;

public class WidgetProvider extends AppWidgetProvider {

    public EventDatabase updater;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // The same service class is started once for each id in the batch; the loop variable is
        // not passed on.
        for (int appWidgetId : appWidgetIds)
            WidgetUtils.startWidgetService(context, CountDownService.class);

        Log.d("Widget_Provider", "onUpdate: ");
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        WidgetUtils.startWidgetService(context, CountDownService.class);
        Log.d("Widget_Provider", "onAppWidgetOptionsChanged: ");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Toast.makeText(context, "widget deleted", Toast.LENGTH_SHORT).show();

        ArrayList<Event2> list = CountdownHelper.items;

        // Every deleted id is compared with every event, so an id shared by several events unlinks
        // all of them.
        for (int i : appWidgetIds) {
            for (int k = 0; k < list.size(); k++) {
                Event2 item = list.get(k);
                if (i == item.getWidgetId()) {
                    // Decrementing k after the removal keeps the index on the element that slid
                    // into slot k, so the next element is not skipped.
                    list.remove(k--);
                    updater = new EventDatabase(context);
                    // Widget id 0 is what gets stored to mark the event as shown on no widget.
                    item.setWidgetId(0);
                    updater.updateEvent(item, item.getId());
                }
            }
        }

        Log.d("Widget_Provider", "onDeleted: ");
    }

    public final void stopCountdownService(Context context) {
        WidgetUtils.stopWidgetService(context, CountDownService.class);

        Log.d("Widget_Provider", "notifyViewToStopCountdownService: ");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // onDisabled runs when the last instance of this widget is removed, so the service has no
        // widget left to refresh.
        stopCountdownService(context);
        Log.d("Widget_Provider", "onDisabled: ");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Log.d("Widget_Provider", "onReceive: ");
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);

        Log.d("Widget_Provider", "onRestored: ");
    }
}
