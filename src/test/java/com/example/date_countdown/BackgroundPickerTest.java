/*
 * Checks the background picker end to end. pick opens it from the add screen, lets the test choose
 * a picture and asserts the picker finishes with result code 101. It then hands that result back
 * to the add screen and records the label shown there. Two sources are covered: a bundled asset,
 * returned as its path plus a display name without the numbered prefix, and a gallery image, which
 * the picker copies into the app's external pictures folder and returns as the copy's path.
 */
package com.example.date_countdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.continuum.countdown.daycounter.R;
import com.example.date_countdown.Activity.AddEventItemActivity;
import com.example.date_countdown.Activity.BackGroundImageActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CountdownHelper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPickerTest {
    /**
     * Written by each pick call, so it holds the add screen's label for the latest pick only.
     */
    private String shownName;

    /** Opens the picker from the add screen, lets pick run on it, hands its result back to the add screen. */
    private Intent pick(Consumer<BackGroundImageActivity> pick) {
        AddEventItemActivity add = Robolectric.buildActivity(AddEventItemActivity.class).setup().get();
        add.findViewById(R.id.chooseBackground).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(add).getNextStartedActivityForResult();
        // Built from the very intent the add screen started, so every extra it sent reaches the
        // picker.
        BackGroundImageActivity bg = Robolectric.buildActivity(BackGroundImageActivity.class, opened.intent).setup().get();
        pick.accept(bg);
        ShadowActivity result = shadowOf(bg);
        assertTrue(bg.isFinishing());
        assertEquals(101, result.getResultCode());
        shadowOf(add).receiveResult(opened.intent, 101, result.getResultIntent());
        shownName = ((TextView) add.findViewById(R.id.bgImageName)).getText().toString();
        return result.getResultIntent();
    }

    @Test
    public void tappingAPictureOrPickingFromTheGalleryReturnsIt() throws Exception {
        Intent asset = pick(bg -> {
            RecyclerView grid = bg.findViewById(R.id.imageRecycler);
            assertEquals(5, grid.getAdapter().getItemCount());
            // All five pictures are laid out as children, so index 1 is a real view that can be
            // clicked.
            assertEquals(5, grid.getChildCount());
            try {
                // The tile's picture loads off the main thread; loaded polls until it arrives.
                assertNotNull(EventPagerTest.loaded((ImageView) grid.getChildAt(1)));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            grid.getChildAt(1).performClick();
        });
        assertEquals("pictures/2_ocean.jpg", asset.getStringExtra("image"));
        assertEquals("ocean.jpg", asset.getStringExtra("splitName"));
        assertEquals("ocean.jpg", shownName);

        // The real asset bytes from the source tree are served as the gallery file, so the copy
        // can be compared byte for byte.
        byte[] jpeg = Files.readAllBytes(new File("src/main/assets/pictures/3_forest.jpg").toPath());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        Intent gallery = pick(bg -> {
            // Registers the bytes under the content uri so the picker's content resolver can open
            // that uri.
            shadowOf(bg.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg));
            bg.findViewById(R.id.pickButton).performClick();
            Intent picker = shadowOf(bg).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, picker.getAction());
            // Returns the uri in the result's data, the way the system picker does.
            shadowOf(bg).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        });
        File copy = new File(gallery.getStringExtra("image"));
        assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), copy.getParentFile());
        assertArrayEquals(jpeg, Files.readAllBytes(copy.toPath()));
        assertEquals(copy.getName(), shownName);
        // A gallery pick also sets CountdownHelper.placeholder.
        assertNotNull(CountdownHelper.placeholder);
    }
}
