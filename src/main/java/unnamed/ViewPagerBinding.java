/*
 * Wraps the inflated activity_view_pager layout and keeps each of its id-bearing views as a final
 * field, so callers reach them without repeated findViewById calls. Both inflate overloads end in
 * bind. bind casts the root to RelativeLayout and each child to its widget class. A missing id
 * leaves that field null, because findViewById returns null and casting null succeeds; a view of
 * another class throws ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.continuum.countdown.daycounter.R;

/**
 * Holds a typed reference to each view with an id in activity_view_pager. contentLayout, the view
 * that share captures, is the pager itself.
 */
public final class ViewPagerBinding {
    public final RelativeLayout rootView;

    public final ViewPager viewPager;

    public final PageIndicatorView indicator;

    public final RelativeLayout controls;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final ViewPager contentLayout;

    public final Button editButton;

    public final Button shareButton;

    public final Button backButton;

    public ViewPagerBinding(RelativeLayout rootView, ViewPager viewPager, PageIndicatorView indicator,
                            RelativeLayout controls, LinearLayout headerLayout, LinearLayout footerLayout,
                            Button editButton, Button shareButton, Button backButton) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.controls = controls;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        // Set from the viewPager argument, because the constructor takes no separate view for it;
        // both fields always hold the same object.
        this.contentLayout = viewPager;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.backButton = backButton;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place getRoot() into a
     * window or view, for example through setContentView.
     */
    public static ViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own RelativeLayout root rather
        // than parent, which bind needs for its cast. Attaching is then done by hand, and
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere, such as by setContentView, as long as it is this
     * layout's root.
     */
    public static ViewPagerBinding bind(View rootView) {
        return new ViewPagerBinding((RelativeLayout) rootView,
                (ViewPager) rootView.findViewById(R.id.viewPager),
                (PageIndicatorView) rootView.findViewById(R.id.indicator),
                (RelativeLayout) rootView.findViewById(R.id.controls),
                (LinearLayout) rootView.findViewById(R.id.headerLayout),
                (LinearLayout) rootView.findViewById(R.id.footerLayout),
                (Button) rootView.findViewById(R.id.editButton),
                (Button) rootView.findViewById(R.id.shareButton),
                (Button) rootView.findViewById(R.id.backButton));
    }
}
