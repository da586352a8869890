/*
 * Shows the stored events in a list and sends a row tap either to the event pager or, when a
 * widget launched the screen, to binding that event to the widget. onCreate reads the widget id
 * from the intent, builds the list, loads the events and, for a widget tap, opens the pager at
 * once. Results from the add screen (request 1) and the pager (request 2) come back to
 * onActivityResult. That method may redraw the widgets from CountdownHelper.items and reloads the
 * list.
 */
package com.example.date_countdown.Activity.mainscreenMVC;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.AddEventItemActivity;
import com.example.date_countdown.Activity.RequestPermissionsActivity;
import com.example.date_countdown.Activity.ShowTooltipActivity;
import com.example.date_countdown.Activity.viewEventscreenMVC.ViewPagerActivity;
import com.example.date_countdown.CountDownApplication;
import com.example.date_countdown.Service.CountDownService;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CountdownHelper;
import unnamed.Event2;
import unnamed.EventAdapter;
import unnamed.EventClickListener;
import unnamed.EventDatabase;
import unnamed.PreferenceHelper;
import unnamed.RatingDialog;
import unnamed.WidgetUtils;

/**
 * The launcher: the list of stored events. Started by a widget (configure, or "ACTION_DELETE" from
 * a widget whose event was deleted) a row tap gives that event to the widget; started with
 * "ACTION_NEW" (a tap on a widget) it opens the pager on that widget's event.
 */
public class HomeScreenActivity extends BaseActivity implements EventClickListener {
    public EventDatabase database = new EventDatabase(this);
    public ArrayList<Event2> events = new ArrayList<>();
    public EventAdapter adapter;
    public PreferenceHelper preferences;
    /** The widget waiting for an event, 0 when none. */
    public int widgetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the helper returns true, onCreate stops before the layout, the preferences and the
        // list are set up.
        if (RequestPermissionsActivity.redirectIfNoPermission(this)) {
            return;
        }
        setContentView(R.layout.activity_home_screen);
        preferences = new PreferenceHelper(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(action)) {
            // A missing extra leaves widgetId at 0, which onItemClick treats as no widget waiting.
            widgetId = intent.getIntExtra("appWidgetId", 0);
        } else if ("ACTION_DELETE".equals(action)) {
            widgetId = intent.getIntExtra("widgetIdDelete", 0);
        }
        RecyclerView list = findViewById(R.id.eventList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EventAdapter(events, this);
        adapter.setListener(this);
        list.setAdapter(adapter);
        findViewById(R.id.addButton).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddEventItemActivity.class), 1));
        findViewById(R.id.helpButton).setOnClickListener(v ->
                startActivity(new Intent(this, ShowTooltipActivity.class)));
        // The events must be loaded before the ACTION_NEW lookup below, because that lookup
        // searches them.
        reload();
        if ("ACTION_NEW".equals(action)) {
            // This only looks up the tapped widget's event: widgetId stays 0, so later row taps
            // open the pager as usual.
            int tapped = intent.getIntExtra("appWidgetId", 0);
            for (int i = 0; i < events.size(); i++) {
                if (events.get(i).getWidgetId() == tapped) {
                    openPager(i, tapped);
                }
            }
        }
    }

    public void reload() {
        // Refills the list the adapter already holds, in place; assigning a new list to the field
        // would leave the adapter showing the old one.
        events.clear();
        events.addAll(database.getEvents());
        adapter.notifyDataSetChanged();
        findViewById(R.id.emptyText).setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openPager(int position, int fromWidget) {
        Intent intent = new Intent(this, ViewPagerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("id", events.get(position).getId());
        // The whole list travels as a Serializable extra, so every Event2 in it must be
        // serializable.
        intent.putExtra("arraylist", events);
        if (fromWidget != 0) {
            intent.putExtra("appWidgetId", fromWidget);
        }
        startActivityForResult(intent, 2);
    }

    @Override
    public void onItemClick(int position) {
        if (widgetId == 0) {
            openPager(position, 0);
            return;
        }
        Event2 event = events.get(position);
        // Only the widget_id column is written; the rest of the stored row is left as it was.
        event.setWidgetId(widgetId);
        database.updateEventWidget(event, event.getId());
        CountdownHelper.items.add(event);
        WidgetUtils.startWidgetService(this, CountDownService.class);
        Intent result = new Intent();
        result.putExtra("appWidgetId", widgetId);
        // The widget host gets the widget id back together with RESULT_OK, which tells it the
        // configuration succeeded.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, never requestCode. 2 and 3 redraw the widgets and reload;
        // RESULT_OK only reloads; any other code, such as RESULT_CANCELED, changes nothing.
        if (resultCode == 2 || resultCode == 3) {
            ((CountDownApplication) getApplication()).getComponent();
            WidgetUtils.updateWidgets(this, CountdownHelper.items, HomeScreenActivity.class);
            // The refreshed events count down again through the widget service.
            if (!CountdownHelper.items.isEmpty()) {
                WidgetUtils.startWidgetService(this, CountDownService.class);
            }
        }
        if (resultCode == RESULT_OK || resultCode == 2 || resultCode == 3) {
            reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Until "ratingGiven" is true (a missing key counts as false), back shows the rating
        // dialog instead of closing the screen.
        if (preferences.getBoolean("ratingGiven")) {
            super.onBackPressed();
        } else {
            RatingDialog.getInstance().showRateDialog(this, preferences);
        }
    }
}
