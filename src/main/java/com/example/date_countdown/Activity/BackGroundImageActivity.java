/*
 * Shows a grid of background pictures bundled under the "pictures" asset folder and lets the user
 * tap one or pick an image from the device gallery. Either choice ends the screen with result code
 * 101 and an "image" extra addressed to HomeScreenActivity. A tapped asset also sends "splitName",
 * while a gallery pick is first copied into app storage. While the screen is resumed, a
 * connectivity receiver shows a loading dialog when the network drops and hides it when the
 * network returns. A native ad sits above the grid.
 */
package com.example.date_countdown.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.mainscreenMVC.HomeScreenActivity;
import com.example.date_countdown.Utils.NetworkChangeReceiver;
import com.my.googlead.GoogleNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.BackgroundImageBinding;
import unnamed.BaseActivity;
import unnamed.PreferenceHelper;
import unnamed.CountdownHelper;
import unnamed.EventClickListener;
import unnamed.ImageAdapter;
import unnamed.ImageHelper;
import unnamed.LoadingDialog;

public class BackGroundImageActivity extends BaseActivity implements EventClickListener {
    /**
     * Request code for the gallery pick; onActivityResult matches it to tell the picker's answer
     * apart from other results.
     */
    public static int pickRequestCode = 5;
    public BackgroundImageBinding binding;
    public Handler handler = new Handler(Looper.getMainLooper());
    public String[] assetNames;
    public String assetDir = "pictures";
    /**
     * Holds asset-relative paths such as "pictures/<name>" in asset list order. Adapter positions
     * index into this list, so onItemClick reads the chosen path by position.
     */
    public ArrayList<String> imagePaths;
    public ArrayList<String> assetPaths;
    public StringBuilder pathBuilder;
    public ImageAdapter imageAdapter;
    public LoadingDialog loadingDialog;
    public Runnable hideRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackgroundImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.actionBarAddEvent));
        }

        // Builds the dialog before the receiver is registered in onResume, so the receiver's
        // callback always has a dialog to show or dismiss.
        showLoadingDialog(this);
        adView = findViewById(R.id.googleNativeAdView);
        // Sets the ad view's height to 60 dp converted to pixels for this screen's density.
        adView.setHeight(PreferenceHelper.dpToPx(60));
        adView.loadAd(this, AppServices.getInstance().getNativeAdLoader(), true);
        adView.reloadAd();
        initiateClickListeners();
        // Lists the file names directly inside the "pictures" assets folder; each is prefixed with
        // the folder name to give a path the adapter can open from assets.
        try {
            assetNames = getApplicationContext().getResources().getAssets().list(assetDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        assetPaths = new ArrayList<>();
        for (String assetName : assetNames) {
            imagePaths = assetPaths;
            pathBuilder = new StringBuilder();
            pathBuilder.append(assetDir).append("/").append(assetName);
            imagePaths.add(pathBuilder.toString());
        }
        imageAdapter = new ImageAdapter(this, imagePaths);
        // Tablets show three columns, other devices two.
        if (CountdownHelper.isTablet(this)) {
            binding.imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            binding.imageRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        }
        binding.imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setClickListener(this);
    }

    public final void showLoadingDialog(Activity context) {
        // The callback given to the dialog only closes the dialog again.
        loadingDialog = new LoadingDialog(context, () -> {
            loadingDialog.dismiss();
        });
    }

    /**
     * Runs on each connectivity broadcast: when offline it shows the loading dialog over the grid,
     * and when online it closes it.
     */
    public NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver((connected) -> {
        onNetworkChanged(connected);
        if (connected) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.show();
        }
    });

    public final void onNetworkChanged(boolean connected) {
    }

    @SuppressLint("IntentReset")
    public final void initiateClickListeners() {
        binding.backButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // Opens the gallery for a single image; the answer comes back to onActivityResult with
        // pickRequestCode.
        binding.pickButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, pickRequestCode);
        });
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(this, HomeScreenActivity.class);
        Bundle bundle = new Bundle();

        // Asset names need at least one underscore, or nameParts[1] throws. The text between the first
        // and second underscore is sent as "splitName". For example, "pictures/bg_sunset_1.jpg"
        // gives "sunset".
        String path = imagePaths.get(pos);
        String[] nameParts = path.split("_");
        String splitName = nameParts[1];
        bundle.putString("image", imagePaths.get(pos));
        bundle.putString("splitName", splitName);
        intent.putExtras(bundle);
        // Result code 101 with the chosen asset path tells the caller which background to use;
        // finishing returns to the caller at once.
        setResult(101, intent);
        this.finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver resolver = getContentResolver();
                // Copies the picked image into the app's own Pictures folder, so the caller gets a
                // plain file path rather than a content URI.
                File extStore = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
                extStore.mkdir();
                // The file name is the current time in milliseconds followed by " temp.jpg", so
                // picks made at different milliseconds never overwrite each other.
                File file = new File(extStore, System.currentTimeMillis() +
                        " temp.jpg");
                try (InputStream in = resolver.openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[1024];
                    int length;
                    while (true) {
                        // Copies in 1024-byte chunks until read returns -1 at end of stream, or 0.
                        if (!((length = in.read(buf)) > 0)) break;
                        out.write(buf, 0, length);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy is no background: the partial file goes and the picker stays.
                    file.delete();
                    return;
                }
                Intent intent = new Intent(this, HomeScreenActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("image", file.getPath());
                // Loads the placeholder from the copied file and stores it in the static
                // CountdownHelper.placeholder.
                CountdownHelper.placeholder = ImageHelper
                        .getInstance().loadPlaceholder(file.getAbsolutePath());
                intent.putExtras(bundle);
                setResult(101, intent);
                this.finish();
            }
        }
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(hideRunnable);
        // Paired with the registration in onResume. Unregistering a receiver that was never
        // registered throws, so the two calls must stay in these matching lifecycle callbacks.
        unregisterReceiver(networkReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public GoogleNativeAdView adView;
}
