/*
 * Shows a help screen with a medium-rectangle banner ad and, on leaving, may show a full-screen
 * interstitial ad. Each onResume starts a fresh interstitial load and rebuilds the banner. onPause
 * and onDestroy destroy the current banner view. The OK button and the back key both go through
 * finishWithAd, which shows the interstitial only when one is loaded and the app process is at
 * least started; otherwise it just finishes. Ad unit ids come from the PrefsStore created in
 * onCreate, so that must run before onResume loads anything.
 */
package com.jaldevex.whatsweb.statussaver.WhatsWeb;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jaldevex.whatsweb.statussaver.R;

import app.ads.BaseApplication;
import app.ads.PrefsStore;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WebHelpActivity extends AppCompatActivity {

    AdRequest bannerRequest;
    RelativeLayout bannerContainer;
    AdView bannerView;
    AdRequest interstitialRequest;
    /**
     * Set only by the load callback. It is cleared when loading fails or once the ad appears, so a
     * non-null value means a loaded ad not yet shown.
     */
    InterstitialAd interstitialAd;
    /**
     * Created in onCreate. Both loaders read their ad unit ids from it.
     */
    PrefsStore remoteConfig;

    private void showInterstitialAndFinish() {
        // The local copy keeps a reference for the show call below, even after the shown callback
        // clears the field.
        InterstitialAd interstitial = interstitialAd;
        if (interstitial != null) {
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                    // Clearing the field here keeps an ad that has already been displayed from
                    // being offered again by finishWithAd.
                    WebHelpActivity.this.interstitialAd = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }

        // The activity is finished first, then show is called with this activity as the host.
        finish();
        interstitial.show(WebHelpActivity.this);
    }

    /**
     * The load is asynchronous, so the field changes only when a callback runs. A load started on
     * a later resume can replace or clear the ad from an earlier one. Exceptions while building or
     * starting the request are printed and swallowed.
     */
    private void loadInterstitial() {
        try {
            AdRequest build = new AdRequest.Builder().build();
            interstitialRequest = build;
            // The unit id is read under key "ADMOB_interstitial", with an empty string passed as
            // the default.
            InterstitialAd.load(this, remoteConfig.getString("ADMOB_interstitial",""), build, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    WebHelpActivity.this.interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    WebHelpActivity.this.interstitialAd = interstitialAd;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBanner() {
        try {
            AdRequest build = new AdRequest.Builder().build();
            bannerRequest = build;
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            // Emptying the container before adding the new AdView keeps only one banner attached,
            // however many times onResume runs.
            bannerContainer.removeAllViews();
            bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerView.setAdUnitId(remoteConfig.getString("ADMOB_rectangle_banner",""));
            // loadAd is asynchronous, so the view is attached right away and fills in once an ad
            // arrives.
            bannerView.loadAd(build);
            RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerView, bannerLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishWithAd() {
        // Two conditions must both hold. An ad must be loaded and not yet shown, and the process
        // lifecycle must be STARTED or RESUMED, meaning some activity of the app is visible.
        // Example: after a failed load interstitialAd is null, so the screen simply finishes.
        if (interstitialAd != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            showInterstitialAndFinish();
        } else {
            finish();
        }
    }

    /**
     * Back navigation is routed through the ad check, and super is not called.
     */
    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    /**
     * Only the OK button id is acted on; any other view passed in is ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure anywhere in setup is printed and swallowed, which can leave remoteConfig null.
        // The ad loaders then fail inside their own try blocks.
        try {
            setContentView(R.layout.activity_whats_web_help);
            BaseApplication.setSystemBarsColor(this);
            remoteConfig = new PrefsStore(this);
            findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebHelpActivity.this.onClick(view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is destroyed on every pause, not only at the end. onResume builds a new one
        // when the screen returns.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    protected void onResume() {
        // This runs on first display and on every return to the screen, so each visit starts a new
        // interstitial load and a new banner.
        super.onResume();
        loadInterstitial();
        loadBanner();
    }
}
