// Stands in for a page-indicator library's dots view: one dot a page, the current page's dot marked.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends LinearLayout {
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
                getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
            }
        }
    };

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView dot = new TextView(getContext());
            dot.setText("\u25CF");
            dot.setPadding(6, 0, 6, 0);
            addView(dot);
        }
        pager.removeOnPageChangeListener(listener);
        pager.addOnPageChangeListener(listener);
        listener.onPageSelected(pager.getCurrentItem());
    }
}
