/*
 * Pages through a list of events passed in the starting intent, beginning at the given position,
 * with an indicator attached to the pager. For the page last selected, the edit button opens the
 * event editor and the share button captures the pager as an image and sends it through an
 * ACTION_SEND chooser. When the editor returns OK, the screen reloads the list from the database
 * and finishes. It gives its caller result 3, or result 2 with the widget id when it was opened
 * for a widget.
 */
package com.example.date_countdown.Activity.viewEventscreenMVC;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.EditEventItemActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.Event2;
import unnamed.EventDatabase;
import unnamed.EventPagerAdapter;
import unnamed.ViewPagerBinding;
import unnamed.ViewPagerClickHandler;

public class ViewPagerActivity extends BaseActivity {
    public ViewPagerBinding binding;
    public ViewPagerClickHandler viewHelper;
    public ArrayList<Event2> items = new ArrayList<Event2>();
    public EventPagerAdapter pagerAdapter;
    /**
     * Index of the page last reported by onPageSelected; the edit button's listener reads the
     * event at this index when tapped, not when the listener was set.
     */
    public int currentIndex = 0;
    public int position;
    public int eventId;
    public int widgetId = 0;
    public EventDatabase eventStore = new EventDatabase(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.actionBarAddEvent));
        }
        viewHelper = new ViewPagerClickHandler(this, binding);
        Intent i = getIntent();
        position = i.getIntExtra("position", 0);
        eventId = i.getIntExtra("id", 0);
        Bundle bundle = getIntent().getExtras();
        widgetId = i.getIntExtra("appWidgetId", 0);
        // The starting intent must carry the event list as a serializable ArrayList under
        // "arraylist"; the pager shows these items in that order.
        items = (ArrayList<Event2>) bundle.getSerializable("arraylist");
        eventStore.loadEvent(eventId);

        pagerAdapter = new EventPagerAdapter(this, items);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.indicator.attachTo(binding.viewPager);
        binding.viewPager.setCurrentItem(position);
        pagerAdapter.notifyDataSetChanged();

        setupPageListener();
    }

    public final void copyViewPixels(final Window window, final View view, final Bitmap dest,
                                     final PixelCopy.OnPixelCopyFinishedListener onPixelCopyFinishedListener) {
        // Builds the view's rectangle in window coordinates; a 1080 x 1600 view at (0, 200) gives
        // Rect(0, 200, 1080, 1800).
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        final Rect areaOfInterest = new Rect(location[0], location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight());
        // PixelCopy exists from API 26, and below that nothing is copied. The copy runs
        // asynchronously, and the listener is called on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Handler handler = new Handler(Looper.getMainLooper());
            PixelCopy.request(window, areaOfInterest, dest,
                    onPixelCopyFinishedListener,
                    handler);
        }
    }

    public final void setupPageListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                currentIndex = position;
                binding.viewPager.invalidate();
                // Listeners are replaced on every page change, so each tap uses the page current
                // at that moment. The edit button opens EditEventItemActivity for the event at
                // currentIndex with request code 4, which onActivityResult handles.
                viewHelper.binding.editButton.setOnClickListener(v -> {
                    Intent changePage = new Intent(ViewPagerActivity.this, EditEventItemActivity.class);
                    changePage.putExtra("id",
                            items.get(currentIndex).getId());
                    startActivityForResult(changePage, 4);

                });
                viewHelper.binding.shareButton.setOnClickListener(v -> {
                    // Hides the controls and indicator so they are left out of the capture. The
                    // 200 ms delay gives the pager time to redraw without them before
                    // shareViewAsImage runs, and then both are shown again.
                    binding.controls.setVisibility(View.GONE);
                    binding.indicator.setVisibility(View.GONE);
                    binding.viewPager.setCurrentItem(
                            binding.viewPager.getCurrentItem());
                    binding.viewPager.invalidate();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        shareViewAsImage(binding.viewPager);
                        binding.controls.setVisibility(View.VISIBLE);
                        binding.indicator.setVisibility(View.VISIBLE);

                    }, 200);
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void shareViewAsImage(ViewPager view) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Draws the pager into a full-size RGB_565 bitmap, then crops 10 px from each side and
            // 50 px from top and bottom, offset by the view's own left and top. A 1080 x 1600
            // pager at (0, 0) gives a 1060 x 1500 image.
            Bitmap tiledBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas tiledCanvas = new Canvas(tiledBitmap);
            view.draw(tiledCanvas);
            bitmap = Bitmap.createBitmap(tiledBitmap, view.getLeft() + 10,
                    view.getTop() + 50, view.getWidth() - 20, view.getHeight() - 100);
            tiledBitmap.recycle();
            // Also asks PixelCopy to fill the cropped bitmap from the window area of the view,
            // scaled to the bitmap's size; the empty listener ignores the outcome.
            copyViewPixels(getWindow(), view, bitmap, copyResult -> {
            });
        } else {
            view.setDrawingCacheEnabled(true);
            bitmap = view.getDrawingCache();
        }
        File extStore = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        extStore.mkdir();
        String imageName = System.currentTimeMillis() + "temp.jpg";
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string, or null on failure. Only a non-null URI is attached as the stream.
        String savedPath = MediaStore.Images.Media.insertImage(getContentResolver(),
                bitmap, imageName, null);
        Uri savedImage = savedPath == null ? null : Uri.parse(savedPath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Test Subject");
        intent.putExtra(Intent.EXTRA_TEXT, "From My App");
        if (savedImage != null) {
            intent.putExtra(Intent.EXTRA_STREAM, savedImage);
        }
        // Limits the send intent to one mail app package, so the chooser lists only that app.
        intent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // An OK answer to request code 4 reloads every event from eventStore and rebuilds the
            // adapter at the original position before handing the event id back.
            data.getIntExtra("changedId", 0);
            items = eventStore.getEvents();
            pagerAdapter = new EventPagerAdapter(this, items);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.indicator.attachTo(binding.viewPager);
            binding.viewPager.setCurrentItem(position);
            pagerAdapter.notifyDataSetChanged();
            // A widget id of 0 means no widget and gives result 3 with "changeId2"; otherwise
            // result 2 also carries "appWidgetId".
            if (widgetId == 0) {
                Intent i = new Intent();
                i.putExtra("changeId2", eventId);
                setResult(3, i);
                finish();
            } else {
                Intent i = new Intent();
                i.putExtra("changeId2", eventId);
                i.putExtra("appWidgetId", widgetId);
                setResult(2, i);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
