/*
 * Shows a two-tab cleaner screen: one tab for received files and one for sent files, with an
 * adaptive banner ad along the bottom container. onCreate reads the category and the two folder
 * paths from the launching Intent, uses the category as the title and passes all three to the
 * pager adapter. The banner's life follows the activity: onResume builds a fresh AdView every
 * time, and onPause and onDestroy destroy the current one.
 */
package com.jaldevex.whatsweb.statussaver.Whats_Cleaner;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.PrefsStore;

import com.jaldevex.whatsweb.statussaver.R;
import com.google.android.material.tabs.TabLayout;

import adapters.CleanerPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DataCleaner_Activity extends AppCompatActivity {
    /**
     * Filled from Intent extras in onCreate, so each is null when the caller left out that extra.
     */
    String receivePath,sentPath,category;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout bannerContainer;
    PrefsStore adConfig;
    AdView adView;
    AdRequest adRequest;

    /**
     * Called on every resume, so it builds a new AdView each time; removeAllViews drops any
     * earlier banner so they never stack. The unit ID comes from the stored config under
     * "ADMOB_banner", and any exception is printed and swallowed so the screen still works without
     * an ad.
     */
    private void loadBannerAd() {
        try {
            adRequest = new AdRequest.Builder().build();
            bannerContainer = findViewById(R.id.rl_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.removeAllViews();
            adView = new AdView(this);
            adView.setAdSize(getAdSize(this));
            adView.setAdUnitId(adConfig.getString("ADMOB_banner", ""));
            adView.loadAd(adRequest);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_banner);
            bannerContainer.addView(adView, adParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Banner size adapted to the screen width in dp
    private AdSize getAdSize(Activity activity) {


        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp, truncated toward zero, e.g. 1080 px at density 2.75
        // gives 392.7, so 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private void setupTabs() {

        // Inflating with a null parent returns the layout root itself, so this cast holds only
        // while the root of status_custom_tab is a TextView.
        TextView receiveFile = (TextView) LayoutInflater.from(DataCleaner_Activity.this).inflate(R.layout.status_custom_tab, null);
        receiveFile.setText("Received File");
        tabLayout.getTabAt(0).setCustomView(receiveFile);

        TextView sentFile = (TextView) LayoutInflater.from(DataCleaner_Activity.this).inflate(R.layout.status_custom_tab, null);
        sentFile.setText("Sent File");
        tabLayout.getTabAt(1).setCustomView(sentFile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {


            setContentView(R.layout.cleaner_activity_data);
            adConfig = new PrefsStore(this);
            category = getIntent().getStringExtra("category");
            receivePath = getIntent().getStringExtra("receivePath");
            sentPath = getIntent().getStringExtra("sentPath");
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(category);
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            viewPager = findViewById(R.id.viewPager);
            // The adapter gets the same category and paths that the title shows, so each page
            // works from the folders the caller named.
            viewPager.setAdapter(new CleanerPagerAdapter(getSupportFragmentManager(), category, receivePath, sentPath));
            tabLayout = (TabLayout) findViewById(R.id.tablayout);
            // setupWithViewPager creates the tabs from the adapter's pages, so setupTabs must run
            // after it or getTabAt would find no tabs.
            tabLayout.setupWithViewPager(viewPager);

            setupTabs();


            // Every callback is empty, so tab changes are driven only by the ViewPager link set up
            // above.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Destroyed on pause rather than only on destroy; the next onResume replaces it with a
        // freshly loaded banner.
        if (adView != null) adView.destroy();
    }

    @Override
    protected void onResume() {
        // super.onResume sits inside the try as well, and any exception is turned into a string
        // that is then discarded.
        try {
            super.onResume();
            loadBannerAd();
        } catch (Exception e) {
            e.toString();
        }
    }
}
