/*
 * Binds activity_show_tooltip: inflate loads it without a parent and stores the root and its close
 * button. getRoot returns the root, which the screen sets as its content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.continuum.countdown.daycounter.R;

/** Holds a typed reference to each view with an id in activity_show_tooltip. */
public final class TooltipBinding {
    public final LinearLayout rootView;
    public final Button closeButton;

    public TooltipBinding(LinearLayout rootView, Button closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TooltipBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_show_tooltip, null, false);
        // The root must be a LinearLayout and closeButton a Button, or the casts throw
        // ClassCastException.
        return new TooltipBinding((LinearLayout) root, (Button) root.findViewById(R.id.closeButton));
    }
}
