/*
 * Settings screen linking to the feedback form, the privacy policy page, a disclaimer dialog and a
 * text share of the app. Each resume loads an interstitial and a rectangle banner, and the banner
 * is destroyed on pause and destroy. Back shows the loaded interstitial while the app is in the
 * foreground before finishing.
 */
package com.jaldevex.whatsweb.statussaver;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.BaseApplication;
import app.ads.PrefsStore;

public class SettingActivity extends AppCompatActivity {
    RelativeLayout bannerContainer;
    AdView bannerView;
    AdRequest bannerRequest;

    PrefsStore config;
    /**
     * Null until a load succeeds; cleared when an ad is shown or a load fails, so back finishes
     * directly afterwards.
     */
    InterstitialAd interstitialAd;
    AdRequest interstitialRequest;
    /**
     * Called only by handleBackPress once it has seen a loaded ad; finishes this activity, then
     * shows the ad with it as the host.
     */
    private void showInterstitialAndExit() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.e("TAG", "The ad failed to show.");
                }

                // Dropping the spent ad makes the next back press finish without one.
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    interstitialAd = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }
        finish();
        interstitialAd.show(SettingActivity.this);

    }
    /**
     * Each resume starts an asynchronous load; the field keeps its previous value until a callback
     * arrives. Exceptions, for example from a null config after onCreate failed, are printed and
     * ignored.
     */
    private void loadInterstitialAd() {
        try {
            interstitialRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, config.getString("ADMOB_interstitial", ""),
                    interstitialRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Qualified because the parameter shadows the field.
                            SettingActivity.this.interstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The name refers to the field here, as no parameter shadows it.
                            interstitialAd = null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emptying the container first keeps exactly one banner, since every resume creates a new
     * AdView sized as a medium rectangle.
     */
    private void loadBannerAd() {
        try {
            bannerRequest = new AdRequest.Builder().build();
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.removeAllViews();
            bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            bannerView.setAdUnitId(config.getString("ADMOB_rectangle_banner", ""));
            bannerView.loadAd(bannerRequest);
            RelativeLayout.LayoutParams params = new
                    RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer = findViewById(R.id.rl_rectangle_banner);
            bannerContainer.addView(bannerView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleBackPress() {
        // The ad shows only while the app-wide lifecycle is at least STARTED, so an app moving to
        // the background just finishes this screen.
        if (interstitialAd != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            showInterstitialAndExit();
        } else {
            finish();
        }
        
    }
    /**
     * Opens the URL in a separate task that is not kept in history, via NO_HISTORY, MULTIPLE_TASK
     * and NEW_DOCUMENT. When no activity handles that intent, it retries with a plain VIEW intent
     * for the fixed policy page, without those flags.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy.html")));
        }
    }
    @Override
    public void onBackPressed() {
        handleBackPress();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_settings);
            BaseApplication.setSystemBarsColor(this);
            config = new PrefsStore(this);
            // Routing through onBackPressed gives the icon the interstitial handling of the system
            // back button.
            findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
            findViewById(R.id.ll_feedback).setOnClickListener(view -> startActivity(new Intent(this, FeedbackActivity.class)));
            findViewById(R.id.ll_policy).setOnClickListener(view -> openUrl(this, "https://privacy.example/policy.html"));
            findViewById(R.id.ll_disclaimer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final Dialog dialog = new Dialog(SettingActivity.this);
                    dialog.setContentView(R.layout.dialog_disclaimer);
                    // Not cancelable, so back and outside taps leave it open and only the OK text
                    // closes it.
                    dialog.setCancelable(false);
                    ((TextView) dialog.findViewById(R.id.ok_txt)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            findViewById(R.id.ll_share_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String shareBody = getString(R.string.share_app_string);
                    // Plain-text SEND of the share string, started directly rather than through a
                    // chooser.
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(sharingIntent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) bannerView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the feedback screen reloads both ads.
        loadInterstitialAd();
        loadBannerAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) bannerView.destroy();
    }
}
