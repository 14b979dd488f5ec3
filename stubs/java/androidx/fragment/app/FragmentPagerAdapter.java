// Stand-in for androidx FragmentPagerAdapter: each page is a container view in the pager that
// holds the page's fragment, added through the FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Each page gets its own frame; androidx adds fragments to the pager itself.
        FrameLayout page = new FrameLayout(container.getContext());
        page.setId(View.generateViewId());
        page.setTag(fragment);
        container.addView(page, new ViewGroup.LayoutParams(-1, -1));
        manager.beginTransaction().add(page.getId(), fragment).commit();
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.getTag() == object;
    }
}
