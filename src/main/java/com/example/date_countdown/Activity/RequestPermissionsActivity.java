package com.example.date_countdown.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.Window;
import android.view.WindowManager;

import com.continuum.countdown.daycounter.R;

public class RequestPermissionsActivity extends Activity {
    /**
     * hasPermissions returns true only when every one of these is granted, leaving out the storage
     * ones from API 33 on, where the platform no longer grants them.
     */
    public static final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.INTERNET,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
    };
    public Intent previousIntent;

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermissions(final Activity activity) {
        Trace.beginSection("hasPermission");

        try {
            for (final String permission : requiredPermissions) {
                // Below API 23 no runtime check is made, so the loop ends with true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantable(permission) && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
            return true;
        } finally {
            Trace.endSection();
        }
    }

    /** False for the storage permissions from API 33 on, where the platform no longer grants them. */
    public static boolean grantable(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !permission.endsWith("_EXTERNAL_STORAGE");
    }

    /**
     * Returns true when it redirected. In that case the caller is finished, and its launch intent
     * travels as "previous_intent" to be restarted once all permissions are granted.
     */
    public static boolean redirectIfNoPermission(final Activity activity) {
        boolean hasPerm = hasPermissions(activity);
        if (!hasPerm) {
            final Intent intent = new Intent(activity, RequestPermissionsActivity.class);
            intent.putExtra("previous_intent", activity.getIntent());
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // This activity expects to be started by redirectIfNoPermission. Without extras, bundle is
        // null.
        previousIntent = (Intent) bundle.get("previous_intent");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.actionBarAddEvent));
        }
        requestRequiredPermissions();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void requestRequiredPermissions() {
        Trace.beginSection("requestPermissions");
        requestPermissions(requiredPermissions, 1);
        Trace.endSection();
    }

    /**
     * An empty results array counts as all granted.
     */
    public final boolean allGranted(int[] results) {
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] results) {
        if (allGranted(results) || hasPermissions(this)) {
            // Together with overridePendingTransition(0, 0), the handoff shows no transition.
            previousIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(previousIntent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            // Any single denial asks for the whole set again, unless one was denied for good: the
            // system then answers at once, so this closes instead of asking without end.
            for (int i = 0; i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED && grantable(permissions[i]) && !shouldShowRequestPermissionRationale(permissions[i])) {
                    finish();
                    return;
                }
            }
            requestRequiredPermissions();
        }
    }
}
