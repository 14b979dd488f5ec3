/*
 * Hosts the shayri list screen: on first create it adds a ShayriFragment into the content area,
 * and on each resume it loads a new interstitial ad and rebuilds a medium-rectangle banner, both
 * with ad unit ids read from PrefsStore. Back, from the system or the header icon, goes to
 * exitWithAd, which shows the loaded interstitial while the app is in the foreground and otherwise
 * just finishes. The interstitialAd field is shared by the load callback, the show path and the
 * shown callback, which clears it so one loaded ad is shown once. The banner view is destroyed on
 * pause and on destroy.
 */
package com.jaldevex.whatsweb.statussaver.Status_Shayri.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.PrefsStore;

import com.jaldevex.whatsweb.statussaver.R;

import base.BaseActivity;

import shayri.ShayriFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ShayriMainActivity extends BaseActivity {

    /**
     * Source of the ad unit ids; created in onCreate, so the ad loaders that read it run after
     * that, from onResume.
     */
    PrefsStore configHelper;
    RelativeLayout bannerContainer;
    AdView bannerAdView;
    AdRequest bannerAdRequest;
    /**
     * Holds the last ad that finished loading, or null when none is ready, loading failed or the
     * ad has been shown.
     */
    InterstitialAd interstitialAd;
    AdRequest interstitialAdRequest;

    private void showInterstitialAd() {

        // The callback is attached only when an ad exists; its shown handler drops the reference
        // so the same ad is not shown again.
        if (this.interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("TAG", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    ShayriMainActivity.this.interstitialAd = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }
        // The activity is finished first and the ad is then shown, so when the ad closes this
        // screen is already gone.
        finish();
        interstitialAd.show(this);
    }

    private void loadInterstitialAd() {
        try {

            interstitialAdRequest = new AdRequest.Builder().build();
            // Loading is asynchronous: the field is set only when onAdLoaded fires, so a back
            // press before then exits without an ad.
            InterstitialAd.load(
                    this,
                    configHelper.getString("ADMOB_interstitial", ""),
                    interstitialAdRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            ShayriMainActivity.this.interstitialAd = interstitialAd;
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBannerAd() {
        try {
            bannerAdRequest = new AdRequest.Builder().build();
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE); //for banner ad show
            // A new AdView is made on every resume, so clearing the container first keeps banners
            // from stacking up.
            bannerContainer.removeAllViews();
            bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerAdView.setAdUnitId(configHelper.getString("ADMOB_rectangle_banner", ""));
            bannerAdView.loadAd(bannerAdRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerAdView, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the interstitial only while the app is in the foreground
    private void exitWithAd() {
        // Both checks must pass: an ad must have loaded, and the whole process, not just this
        // activity, must be at least STARTED.
        if (interstitialAd != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            showInterstitialAd();
        } else {
            finish();
        }
    }

    private void loadFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_content, ShayriFragment.newInstance())
                .commit();
    }

    @Override
    public void onBackPressed() {
        exitWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.shayri_activity_main);

            configHelper = new PrefsStore(this);

            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // A recreated activity gets its fragment back from the saved state, so it is added
            // only on the first create.
            if (savedInstanceState == null) {
                loadFragment();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAdView!=null){
            bannerAdView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView!=null){
            // The banner is destroyed on leaving the screen, and onResume builds a new one rather
            // than resuming this one.
            bannerAdView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new interstitial load, which replaces any earlier ad in the field
        // once it arrives.
        loadInterstitialAd();
        loadBannerAd();
    }
}
