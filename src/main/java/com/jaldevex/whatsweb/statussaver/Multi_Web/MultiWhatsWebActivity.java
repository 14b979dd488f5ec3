/*
 * Lists accounts through AccountAdapter in a RecyclerView, shows the stored coin balance, and
 * opens CoinRewardActivity through the shared InterstitialAdManager. onCreate asks for a rewarded
 * ad if none is held, passes storage, camera and audio permissions to PermissionHelper, and copies
 * the QrUser extra to WhatsWeb1. Each onResume loads a new interstitial and banner and refreshes
 * the balance. It also reopens WhatsWeb1 after one second when WhatsWeb1.reopenWebPending is set.
 * Back always leads to WhatsMainActivity, first showing this screen's own interstitial when one
 * has loaded and the app is in the foreground.
 */
package com.jaldevex.whatsweb.statussaver.Multi_Web;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.WhatsMainActivity;

import app.ads.BaseApplication;
import app.ads.InterstitialAdManager;
import app.ads.PrefsStore;
import coins.CoinPrefs;
import app.onboarding.RewardedAdManager;
import multiaccount.AccountAdapter;
import permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class MultiWhatsWebActivity extends AppCompatActivity {

    RelativeLayout bannerLayout;
    AdRequest adRequest;
    PrefsStore config;
    AdView adView;
    /**
     * loadInterstitial's callback sets this on success and clears it on load failure, and it is
     * cleared again once the ad has shown. onBackPressed uses null to choose between showing an ad
     * and plain navigation.
     */
    InterstitialAd mInterstitialAd;
    AdRequest interstitialRequest;
    private LinearLayout coinsLayout;
    private TextView totalCoinsText;
    private Integer coins;

    /**
     * Attaches callbacks that only log, starts WhatsMainActivity, finishes this activity, and then
     * shows the interstitial with this activity as host. The method is called only from
     * onBackPressed after a non-null check, so mInterstitialAd is set when show is reached.
     */
    private void showInterstitialThenOpenMain() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

                    // Clearing the field once the ad has displayed stops a later back press from
                    // reusing an interstitial that was already shown.
                    mInterstitialAd = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }

        startActivity(new Intent(getApplicationContext(), WhatsMainActivity.class));
        finish();
        mInterstitialAd.show(this);

    }

    /**
     * Requests an interstitial with the unit id stored under ADMOB_interstitial. The result
     * arrives asynchronously, so until onAdLoaded runs, mInterstitialAd keeps its earlier value. A
     * back press soon after resume may therefore find it null and navigate with no ad.
     */
    private void loadInterstitial() {
        try {

            interstitialRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, config.getString("ADMOB_interstitial", ""), interstitialRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Same banner construction as the other screens. The container is emptied before the new
     * AdView is added, so resumes never leave more than one banner.
     */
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

    /**
     * Never calls super, so back always replaces this screen with WhatsMainActivity. The
     * interstitial is shown only when one is loaded and ProcessLifecycleOwner reports the app at
     * least STARTED. Both other branches navigate the same way with no ad.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                showInterstitialThenOpenMain();
            } else {
                startActivity(new Intent(getApplicationContext(), WhatsMainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(getApplicationContext(), WhatsMainActivity.class));
            finish();
        }



    }

    /**
     * Uses -1 as the default, so a missing "reward" entry shows "0". A stored count of 0 or more
     * is shown as is; for example 40 shows "40". A stored value below -1 matches neither branch
     * and leaves the label's text unchanged.
     */
    public final void updateCoinsDisplay() {
        try {
            totalCoinsText = findViewById(R.id.tv_totalcoins);
            coins = new CoinPrefs(MultiWhatsWebActivity.this).getInt("reward", -1);
            if (coins == -1) {
                totalCoinsText.setText("0");
            } else if ((coins >= 0)) {
                totalCoinsText.setText(String.valueOf(coins));
            }

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_multi_whatsweb);
            BaseApplication.setSystemBarsColor(MultiWhatsWebActivity.this);

            config = new PrefsStore(MultiWhatsWebActivity.this);

            // Preloads the shared rewarded ad here, so CoinRewardActivity opened from this screen
            // may already find one held.
            if (RewardedAdManager.rewardedAd == null)
                (RewardedAdManager.instance).loadRewardedAd(getApplicationContext());

            // The same four permission names are passed to PermissionHelper along with this
            // activity; the helper instance is not kept.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            new PermissionHelper(this,
                    permissions);

            coinsLayout = findViewById(R.id.ll_coins_rewards);
            updateCoinsDisplay();

            findViewById(R.id.iv_back).setOnClickListener(v ->
                    onBackPressed()
            );
            // CoinRewardActivity opens from both onAdClosed and onAdFailed, so the user reaches
            // the coin screen whether or not the interstitial appears.
            coinsLayout.setOnClickListener(v ->
                    InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(MultiWhatsWebActivity.this, CoinRewardActivity.class));
                        }

                        @Override
                        public void onAdFailed() {
                            startActivity(new Intent(MultiWhatsWebActivity.this, CoinRewardActivity.class));
                        }
                    }, this)
            );
            // Copies the QrUser extra into the static WhatsWeb1.fromQrUser. This code only ever
            // sets it to true, never back to false.
            if (getIntent().getBooleanExtra("QrUser", false)) {
                WhatsWeb1.fromQrUser = true;
            }

            RecyclerView  recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(MultiWhatsWebActivity.this));
            recyclerView.setAdapter(new AccountAdapter());

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Both ads are requested again on every resume. onPause destroys the banner, so it
            // must be rebuilt here for the screen to show one.
            loadInterstitial();
            loadBanner();
            updateCoinsDisplay();

            // Handle reopenWebPending in onResume() — called every time activity is visible
            if (WhatsWeb1.reopenWebPending) {
                // The pending flag is cleared before the delayed task is posted, so a second resume
                // within the 1000 ms delay posts no other launch.
                WhatsWeb1.reopenWebPending = false;
                // The task runs on the main looper. Because it clears the flag again, a flag set
                // anew during the 1000 ms wait is dropped rather than causing another launch on
                // the next resume.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    WhatsWeb1.reopenWebPending = false;
                    startActivity(new Intent(MultiWhatsWebActivity.this, WhatsWeb1.class));
                }, 1000);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


}
