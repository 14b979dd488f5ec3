// Stand-in for androidx ViewPager: shows the current page of its PagerAdapter (pages are made on
// first show and kept), changes page on setCurrentItem and tells its listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private Object[] pages = {};
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each pager is given its adapter once. */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages = new Object[adapter.getCount()];
        show();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, pages.length - 1));
        if (item == current) return;
        current = item;
        show();
        // Only onPageSelected is dispatched here, unlike the library's ViewPager, which also
        // reports onPageScrolled and scroll-state changes when it moves.
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void show() {
        if (current >= pages.length) return;
        if (pages[current] == null) pages[current] = adapter.instantiateItem(this, current);
        for (int i = 0; i < getChildCount(); i++) {
            boolean shown = adapter.isViewFromObject(getChildAt(i), pages[current]);
            getChildAt(i).setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
