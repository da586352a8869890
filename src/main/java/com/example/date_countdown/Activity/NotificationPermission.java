/*
 * Shows the notification permission layout stretched to the full display size and closes as soon
 * as the user taps anywhere on it.
 */
package com.example.date_countdown.Activity;

import android.graphics.Point;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.continuum.countdown.daycounter.R;

import unnamed.BaseActivity;

public class NotificationPermission extends BaseActivity {
    public RelativeLayout permissionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_permission);
        permissionLayout = findViewById(R.id.PermissionLayout);
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        // Sets the window to the display's pixel size, so the tap target covers the whole screen.
        getWindow().setLayout(p.x, p.y);
        permissionLayout.setOnClickListener(v -> finish());
    }
}
