/*
 * Shows the coin balance stored in CoinPrefs under "reward" and offers a rewarded ad through the
 * shared RewardedAdManager. onCreate binds the views, asks for a rewarded ad when none is held,
 * and fills in the balance. onResume re-reads the balance and builds a new medium-rectangle
 * banner, and onPause and onDestroy destroy it. When no rewarded ad is loaded, the watch-ad button
 * sets WhatsWebApplication.isDebugMode and moves on to WhatsWeb1.
 */
package com.jaldevex.whatsweb.statussaver.Multi_Web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.WhatsWebApplication;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.BaseApplication;
import app.ads.PrefsStore;
import coins.CoinPrefs;
import app.onboarding.RewardedAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows the stored coin balance and offers coins through the rewarded ad; the balance is
 * read fresh from CoinPrefs on each refresh.
 */
public final class CoinRewardActivity extends AppCompatActivity {
    RelativeLayout bannerLayout;
    AdRequest adRequest;
    PrefsStore config;
    AdView adView;
    private ImageView appIcon;
    private ShimmerFrameLayout shimmerLayout;
    private TextView remainingCoinsText;
    private TextView totalCoinsText;
    private int coins;
    private ImageView watchAdButton;
    private Button scanButton;

    /**
     * Builds a new AdView on every call. The container is emptied first, so repeated resumes never
     * stack banners. The ad unit id comes from the PrefsStore key ADMOB_rectangle_banner, and the
     * view is added with match_parent width (-1) and wrap_content height (-2).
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
     * Drives both the shimmer and the two labels from the "reward" count, which defaults to 0. A
     * count of 0 starts the shimmer, a positive count stops it, and a negative count leaves it as
     * it was. Both labels show the same number, so 25 shows "25" twice.
     */
    public final void refreshCoins() {
        try {
            int reward = new CoinPrefs(this).getInt("reward", 0);
            if (reward == 0)
                shimmerLayout.startShimmer();
            else if (reward > 0)
                shimmerLayout.hideShimmer();

            remainingCoinsText = findViewById(R.id.tv_RemainingCoins);
            totalCoinsText = findViewById(R.id.tv_totalcoins);
            coins = new CoinPrefs(this).getInt("reward", 0);
            remainingCoinsText.setText(String.valueOf(coins));
            totalCoinsText.setText(String.valueOf(coins));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_coin_rewards);
            BaseApplication.setSystemBarsColor(CoinRewardActivity.this);

            config = new PrefsStore(CoinRewardActivity.this);
            watchAdButton = (ImageView) findViewById(R.id.btn_watchRAd);
            shimmerLayout = findViewById(R.id.shimmerIconRActivity);
            scanButton = (Button) findViewById(R.id.btnWhatScan);
            appIcon = (ImageView) findViewById(R.id.app_icon);
            // Loads the launcher icon into the image view, resized to 400 by 400.
            Glide
                    .with(this)
                    .load(com.jaldevex.whatsweb.statussaver.R.mipmap.ic_launcher)
                    .override(400, 400)
                    .into(appIcon);
            // Only initialises when no rewarded ad is held, to avoid replacing a loaded one.
            if (RewardedAdManager.rewardedAd == null)
                (RewardedAdManager.instance).loadRewardedAd(CoinRewardActivity.this);
            refreshCoins();
            // When an ad is held, this calls loadRewardedAd and then showRewardedAd on the same
            // manager. When none is held, the user gets a toast, isDebugMode is set, WhatsWeb1 is
            // started, and this screen finishes.
            watchAdButton.setOnClickListener(v -> {
                if ((RewardedAdManager.rewardedAd != null)) {
                    RewardedAdManager.instance.loadRewardedAd(CoinRewardActivity.this);
                    RewardedAdManager.instance.showRewardedAd(CoinRewardActivity.this);
                } else {
                    Toast.makeText(getApplicationContext(), "Ad Not Available Right now.\nKindly Try Again!!", Toast.LENGTH_LONG).show();
                    WhatsWebApplication.isDebugMode = true;
                    startActivity(new Intent(CoinRewardActivity.this, WhatsWeb1.class));
                    finish();
                }
            });

            scanButton.setOnClickListener(v -> finish());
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
        // The banner is destroyed on every pause, and loadBanner in onResume builds a new one.
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is re-read here, so a "reward" value changed while this screen was paused
        // shows on return.
        refreshCoins();
        loadBanner();
    }
}
