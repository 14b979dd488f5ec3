/*
 * Builds the status saver screen: a ViewPager whose adapter gives the image fragment at position 0
 * and the video fragment otherwise, tied to a TabLayout whose tabs then get custom text views.
 * TITLES sets the page count, the page titles and the tabs that get custom views, so all three
 * stay in step.
 */
package com.jaldevex.whatsweb.statussaver.StatusSaver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaldevex.whatsweb.statussaver.R;

import app.ads.BaseApplication;
import app.status.ui.ImageStatusFragment;
import app.status.ui.VideoStatusFragment;

/**
 * The status saver: the saved images and videos in two tabs, under a bar with a back button.
 */
public class StatusHomeActivity extends AppCompatActivity {
    private static final String[] TITLES = {"Images", "Videos"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_activity_home);
        BaseApplication.setSystemBarsColor(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when its fragment manager has no fragment
                // for this position yet, so a new one is not made on every swipe.
                return position == 0 ? new ImageStatusFragment() : new VideoStatusFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        // This runs after setupWithViewPager because that call builds the tabs from the adapter.
        // getTabAt(i) exists for each i because the adapter has TITLES.length pages.
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.status_custom_tab, null);
            tab.setText(TITLES[i]);
            tabLayout.getTabAt(i).setCustomView(tab);
        }
    }
}
