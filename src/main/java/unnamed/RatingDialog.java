/*
 * Shows a rate prompt dialog and ends the app's task afterwards. getInstance returns one shared
 * RatingDialog, created lazily through the nested holder class. showRateDialog builds the dialog
 * from the dialog_rate layout, wires its okay and cancel views and shows it. Both buttons dismiss
 * the dialog and call finishAffinity on the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.continuum.countdown.daycounter.R;

public class RatingDialog {

    public static RatingDialog getInstance(){
        return RatingDialog.SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static final RatingDialog instance = new RatingDialog();
    }

    public void showRateDialog(Activity activity, PreferenceHelper callback) {

        Dialog rateDialog = new Dialog(activity);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.dialog_rate);


        try {
            // A transparent window background lets the layout's own shape show; a missing window
            // is logged rather than stopping the dialog.
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        Button rateButton = rateDialog.findViewById(R.id.okay);
        TextView cancelButton = rateDialog.findViewById(R.id.cancel);

        rateButton.setOnClickListener(view -> {
            // ratingGiven is saved only when a network is available, before the store is opened.
            if (CountdownHelper.isNetworkAvailable(activity)){
              callback.putBoolean("ratingGiven", true);
            }
            try {
                // Opens the store page through a market URI; if no app handles it, the same
                // package id is appended to the menu_share_link string and opened instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.continuum.countdown.daycounter")));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.menu_share_link) + "com.continuum.countdown.daycounter")));
            }
            rateDialog.dismiss();
            // Closes this activity and the ones below it in its task, so either button leaves the
            // app.
            activity.finishAffinity();
        });

        cancelButton.setOnClickListener(view -> {
            rateDialog.dismiss();
            activity.finishAffinity();
        });

        rateDialog.show();

    }
}
