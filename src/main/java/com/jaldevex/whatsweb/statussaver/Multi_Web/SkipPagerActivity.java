/*
 * Steps through four pager layouts with a Next button and a dots indicator, then routes the user
 * by intent extra when Next is pressed on the last page. onCreate passes storage, camera and audio
 * permissions to PermissionHelper, fills pagerLayouts, and wires the inner OnboardingAdapter,
 * which inflates one layout per page from that array. Depending on the extra, the final press
 * opens WhatsWeb1, opens one of WhatsWeb2 to WhatsWeb5 through openActivityDeductingCoins, or
 * calls IntroPrefs.setFirstTimeLaunch(false) and closes. Back is ignored until CoinPrefs holds
 * firstLaunchDone or the page counter has gone past the last page.
 */
package com.jaldevex.whatsweb.statussaver.Multi_Web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldevex.whatsweb.statussaver.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.ads.BaseApplication;
import app.ads.PrefsStore;
import coins.CoinPrefs;
import app.onboarding.IntroPrefs;
import permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class SkipPagerActivity extends AppCompatActivity {
    RelativeLayout bannerLayout;
    AdRequest adRequest;
    PrefsStore config;
    AdView adView;
    /**
     * Layout ids of the pages, in order. Its length is both the adapter's page count and the limit
     * the Next button checks against.
     */
    public int[] pagerLayouts;
    private SpringDotsIndicator dotsIndicator;
    private ViewPager viewPager;
    private IntroPrefs setupHelper;
    private OnboardingAdapter pagerAdapter;
    private Button nextButton;
    /**
     * Set only by the Next button, as the pager's current item plus one, and not updated by
     * swipes. It reaches pagerLayouts.length (4) only when Next is pressed on the last page.
     */
    private int currentPage;

    private void loadBanner() {
        try {

            adRequest = new AdRequest.Builder().build();
            bannerLayout = findViewById(R.id.rl_rectangle_banner);
            bannerLayout.setVisibility(View.VISIBLE);
            bannerLayout.removeAllViews();
            adView = new AdView(this);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(config.getString("ADMOB_rectangle_banner", ""));
            adView.loadAd(adRequest);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    -1,
                    -2);
            bannerLayout = findViewById(R.id.rl_rectangle_banner);
            bannerLayout.addView(adView, relativeParams);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setupHelper = new IntroPrefs(this);
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            new PermissionHelper(this,
                    permissions);

            setContentView(R.layout.activity_skipable_pager);
            BaseApplication.setSystemBarsColor(SkipPagerActivity.this);

            config = new PrefsStore(SkipPagerActivity.this);
            viewPager = findViewById(R.id.view_pager);
            nextButton = findViewById(R.id.btn_next);
            dotsIndicator = findViewById(R.id.dot2);

            pagerLayouts = new int[]{
                    R.layout.skipable_one_pager,
                    R.layout.skipable_two_pager,
                    R.layout.skipable_three_pager,
                    R.layout.skipable_four_pager
            };

            // Runs after BaseApplication.setSystemBarsColor, so this transparent status bar colour
            // is the one applied last.
            setTransparentStatusBar();
            pagerAdapter = new OnboardingAdapter();
            viewPager.setAdapter(pagerAdapter);
            // The indicator is optional: when the layout has no dot2 view, the pager works without
            // dots.
            if (dotsIndicator != null)
                dotsIndicator.setViewPager(viewPager);

            // All three callbacks are empty, so swiping between pages never changes currentPage.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                }
            });

            // Example: on index 2, Next computes 3 and moves there. On index 3 it computes 4,
            // which equals pagerLayouts.length, so the extras decide what happens. Extras are
            // checked in the order newUser, then btnHelp2 to btnHelp5, and only the first one
            // present is acted on. The btnHelp branches start an activity without finishing this
            // one. With no extra, finishOnboarding runs.
            nextButton.setOnClickListener(v -> {
                currentPage = offsetPageIndex(1);
                if (currentPage < pagerLayouts.length) {
                    viewPager.setCurrentItem(currentPage);
                } else if (getIntent().hasExtra("newUser")) {
                    startActivity(new Intent(getApplicationContext(), WhatsWeb1.class));
                    new CoinPrefs(getApplicationContext()).putBoolean("firstLaunchDone", true);
                    finish();
                } else if (getIntent().hasExtra("btnHelp2")) {
                    new CoinPrefs(getApplicationContext()).putBoolean("firstLaunchDone", true);
                    openActivityDeductingCoins(getApplicationContext(), WhatsWeb2.class, "deductCoinsAcc2");
                } else if (getIntent().hasExtra("btnHelp3")) {
                    new CoinPrefs(getApplicationContext()).putBoolean("firstLaunchDone", true);
                    openActivityDeductingCoins(getApplicationContext(), WhatsWeb3.class, "deductCoinsAcc3");
                } else if (getIntent().hasExtra("btnHelp4")) {
                    new CoinPrefs(getApplicationContext()).putBoolean("firstLaunchDone", true);
                    openActivityDeductingCoins(getApplicationContext(), WhatsWeb4.class, "deductCoinsAcc4");
                } else if (getIntent().hasExtra("btnHelp5")) {
                    new CoinPrefs(getApplicationContext()).putBoolean("firstLaunchDone", true);
                    openActivityDeductingCoins(getApplicationContext(), WhatsWeb5.class, "deductCoinsAcc5");
                } else {
                    finishOnboarding();
                }
            });
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Back works only once currentPage equals the page count or once firstLaunchDone is stored as
     * true; otherwise the press is ignored. Swiping to the last page does not count, because
     * swipes leave currentPage unchanged.
     */
    @Override
    public void onBackPressed() {
        try {
            boolean firstLaunchDone = new CoinPrefs(getApplicationContext()).getBoolean("firstLaunchDone", false);
            if ((currentPage == this.pagerLayouts.length) || firstLaunchDone)
                super.onBackPressed();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private void setTransparentStatusBar() {
        // Let the window draw the status bar background, then make it transparent
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    // The first use of each useKey costs 5 coins
    private void openActivityDeductingCoins(Context context, Class<?> activityClass, String useKey) {
        // The useKey defaults to true, meaning not yet used. It is set to false before the balance
        // check, so the first visit is spent even when no coins are taken. Coins are taken only
        // when the balance is positive. Example: with 20 coins, the first deductCoinsAcc3 use
        // stores 15 and shows the toast, and later uses open WhatsWeb3 directly.
        try {
            if (new CoinPrefs(getApplicationContext()).getBoolean(useKey, true)) {
                new CoinPrefs(getApplicationContext()).putBoolean(useKey, false);
                int coins = new CoinPrefs(getApplicationContext()).getInt("reward", 0);
                if (coins > 0) {
                    coins -= 5;
                    new CoinPrefs(getApplicationContext()).putInt("reward", coins);
                    Toast.makeText(getApplicationContext(), "5 Coins have been Used!", Toast.LENGTH_LONG).show();
                }
                startActivity(new Intent(context, activityClass));
            } else {
                startActivity(new Intent(context, activityClass));
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Reads the pager's live position rather than currentPage, so pages reached by swiping are
     * counted when Next is pressed.
     */
    private int offsetPageIndex(int offset) {
        return this.viewPager.getCurrentItem() + offset;
    }

    /**
     * Used only when no routing extra is present. Unlike the other branches, it writes IntroPrefs
     * rather than CoinPrefs firstLaunchDone, and it closes the screen.
     */
    private void finishOnboarding() {
        setupHelper.setFirstTimeLaunch(false);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }


    /**
     * The banner is destroyed on every pause and rebuilt by loadBanner in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBanner();
    }

    /**
     * Inflates pages on demand from pagerLayouts and removes them when the pager discards them.
     * isViewFromObject compares identity, because instantiateItem returns the page view itself as
     * its key.
     */
    private final class OnboardingAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public OnboardingAdapter() {
            super();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. The inflater is
            // fetched again on every page creation.
            this.inflater = (LayoutInflater)
                    getSystemService("layout_inflater");
            // Inflates with attachToRoot false and then adds the view by hand, because a
            // PagerAdapter must add each page to the container itself.
            View view = this.inflater.inflate(pagerLayouts[position], container,
                    false);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }


        @Override
        public int getCount() {
            return pagerLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
