/*
 * Shows a tooltip layout over the whole display, with the status bar tinted to the app's add-event
 * color, and closes when its close button is tapped.
 */
package com.example.date_countdown.Activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.continuum.countdown.daycounter.R;

import unnamed.BaseActivity;
import unnamed.TooltipBinding;

public class ShowTooltipActivity extends BaseActivity {
    public TooltipBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TooltipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.actionBarAddEvent));
        }
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        // Without this the window keeps its theme size; here it is set to the display's pixel size
        // so the tooltip covers the screen.
        getWindow().setLayout(p.x, p.y);
        binding.closeButton.setOnClickListener(v -> {
            finish();
        });
    }
}
