/*
 * Binds activity_background_image. inflate loads the layout, bind looks up each view that has an
 * id and casts it to its declared type, and the constructor stores the views in final fields.
 * Screens use getRoot as their content view and reach the child views through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.continuum.countdown.daycounter.R;
import com.my.googlead.GoogleNativeAdView;

/**
 * Holds a typed reference to each view with an id in activity_background_image.
 */
public final class BackgroundImageBinding {
    public final LinearLayout rootView;

    public final Button backButton;

    public final Button pickButton;

    public final RecyclerView imageRecycler;

    public final GoogleNativeAdView googleNativeAdView;

    public BackgroundImageBinding(LinearLayout rootView, Button backButton, Button pickButton,
                                  RecyclerView imageRecycler, GoogleNativeAdView googleNativeAdView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.pickButton = pickButton;
        this.imageRecycler = imageRecycler;
        this.googleNativeAdView = googleNativeAdView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BackgroundImageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_* attributes of the inflated root are not applied.
        return inflate(inflater, null, false);
    }

    public static BackgroundImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added to the parent here. That way the
        // returned root is the inflated layout itself, because an attaching inflate would return
        // the parent instead.
        View root = inflater.inflate(R.layout.activity_background_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackgroundImageBinding bind(View rootView) {
        // A root that is not a LinearLayout, or a view of the wrong class, fails the cast with
        // ClassCastException.
        return new BackgroundImageBinding((LinearLayout) rootView,
                (Button) rootView.findViewById(R.id.backButton),
                (Button) rootView.findViewById(R.id.pickButton),
                (RecyclerView) rootView.findViewById(R.id.imageRecycler),
                (GoogleNativeAdView) rootView.findViewById(R.id.googleNativeAdView));
    }
}
