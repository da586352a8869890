/*
 * Wires the back, share and edit buttons of the view pager screen's binding to actions on its
 * activity. Listeners are attached in the constructor, so the binding's views must exist before
 * this object is built.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.date_countdown.Activity.EditEventItemActivity;
import com.example.date_countdown.Activity.viewEventscreenMVC.ViewPagerActivity;

public class ViewPagerClickHandler {
    public final ViewPagerActivity activity;
    public ViewPagerBinding binding;

    public ViewPagerClickHandler(ViewPagerActivity activity, ViewPagerBinding binding) {
        this.activity = activity;
        this.binding = binding;
        bindListeners();
    }

    public final void bindListeners() {
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());

        // Hide the controls while the content is captured, then show them again.
        binding.shareButton.setOnClickListener(v -> {
            binding.headerLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            // The 200 ms delay on the main looper lets the hidden header and footer leave the
            // layout before the content is captured, after which both are shown again.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                activity.shareViewAsImage(binding.contentLayout);
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.VISIBLE);
            }, 200);
        });

        binding.editButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, EditEventItemActivity.class);
            intent.putExtra("id", activity.eventId);
            // Request code 4 lets the activity recognise the result coming back from the edit
            // screen.
            activity.startActivityForResult(intent, 4);
        });
    }
}
