/*
 * Fills the whole screen with a VideoView that plays the app's bundled raw clip, and ends the
 * activity once playback completes.
 */
package com.example.date_countdown.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.continuum.countdown.daycounter.R;

import unnamed.BaseActivity;

/** Plays a short clip after the first save; closes when it ends or on back. */
public class VideoActivity extends BaseActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.clip));
        videoView.setOnCompletionListener(mp -> finish());
        videoView.start();
    }
}
