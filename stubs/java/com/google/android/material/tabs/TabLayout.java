// Stand-in for Material's TabLayout: a row of tabs, one per ViewPager page titled by its page
// title; a tap selects the pager's page, and OnTabSelectedListener listeners are told on taps and
// page changes.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        final FrameLayout view = new FrameLayout(getContext());

        public Tab setCustomView(View custom) {
            view.removeAllViews();
            view.addView(custom, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            return this;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Unlike Material's TabLayout, a second call does not detach the page listener added to an
     * earlier pager, and no adapter observer is kept, so later changes to the pages are not
     * followed.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Tab tab = new Tab();
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            tab.setCustomView(title);
            int position = i;
            tab.view.setOnClickListener(v -> {
                if (position != selected) pager.setCurrentItem(position);
                else for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            });
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, -1, 1));
        }
        selected = pager.getCurrentItem();
        mark();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) {}
            @Override public void onPageSelected(int position) { select(position); }
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /**
     * A listener added twice is kept twice and told twice, where Material's TabLayout skips one
     * already added.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int position) {
        Tab old = getTabAt(selected);
        selected = position;
        mark();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old != null) l.onTabUnselected(old);
            l.onTabSelected(tabs.get(position));
        }
    }

    private void mark() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == selected);
            tabs.get(i).view.setAlpha(i == selected ? 1f : 0.6f);
        }
    }
}
