/*
 * Splash screen that, when a network is available, downloads a "::"-separated settings line on a
 * background thread, stores the ad ids and launch settings in PrefsStore, and then shows an
 * adaptive banner. With no network it shows a dialog whose OK closes the task's activities. Five
 * seconds after creation it requests an interstitial preload and starts either an app-open or an
 * interstitial ad, chosen by the stored Splash_FULL_APPOPEN value, after which the ad callbacks or
 * timers start WhatsMainActivity. The interstitial callbacks and the delayed fallbacks share the
 * launchPending flag, so a fallback does nothing once the main screen is opened. The isFinishing
 * checks stop later launches once the splash has finished.
 */
package com.jaldevex.whatsweb.statussaver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.ads.BaseApplication;
import app.ads.InterstitialAdManager;
import app.ads.PrefsStore;
import prefs.AppPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class WhatsSplashActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    AdView adView;
    LinearLayout bannerContainer;
    AdRequest bannerAdRequest;
    AdRequest adRequest;
    PrefsStore configStore;
    /**
     * Set to true only by loadInterstitialAd and cleared by either launch method. The 15-second
     * and 3-second interstitial fallbacks fire only while it is true, so on the app-open path they
     * never fire.
     */
    boolean launchPending = false;
    /**
     * Set by the 5-second task in onCreate the first time it asks InterstitialAdManager to
     * preload, so that preload is requested at most once per splash instance.
     */
    public boolean splashAdShown = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back ends the whole process: exitApp runs after the default back handling.
        exitApp();
    }

    /**
     * Builds a banner sized to the screen width and places it in the adsbanner container, using
     * the banner unit id currently held in configStore. onCreate calls this on the UI thread only
     * after a config fetch returned lines, so an id just stored there is the one used. Any
     * exception is printed and the splash carries on without a banner.
     */
    private void loadBannerAd() {
        try {
            this.bannerAdRequest = new AdRequest.Builder().build();
            this.bannerContainer = findViewById(R.id.adsbanner);
            this.bannerContainer.setVisibility(View.VISIBLE);
            // Clears earlier children so a repeated call leaves a single banner in the container.
            this.bannerContainer.removeAllViews();
            this.adView = new AdView(this);
            this.adView.setAdSize(getBannerAdSize());
            this.adView.setAdUnitId(configStore.getString("ADMOB_banner", ""));
            this.adView.loadAd(this.bannerAdRequest);

            // Create the LayoutParams for the adView. This defines its size within the bannerContainer.
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, // Or a specific width
                    RelativeLayout.LayoutParams.WRAP_CONTENT  // Or a specific height
            );

// Add the adView to the bannerContainer with the defined layout parameters.
            this.bannerContainer = findViewById(R.id.adsbanner);
            this.bannerContainer.addView(this.adView, adViewParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the task to the back, finishes this activity, then kills the process and exits the VM,
     * so no activity or pending handler of the app keeps running.
     */
    private void exitApp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Loads the interstitial whose unit id is stored under ADMOB_interstitial, and sets
     * launchPending, which both fallbacks check before opening the main screen.
     */
    private void loadInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        launchPending = true;
        InterstitialAd.load(
                this,
                configStore.getString("ADMOB_interstitial", ""),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        // On a load failure the main screen follows 3 seconds later, unless a
                        // launch has already cleared launchPending.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (launchPending) {
                                    launchMainActivity();
                                }
                            }
                        }, 3000);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        if (launchPending) {
                            // The ad is used only while some activity of the process is at least
                            // started. Otherwise nothing happens here: launchPending stays true
                            // and the 15-second fallback from showSplashAd opens the main screen
                            // instead.
                            boolean isStarted = ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                                    .isAtLeast(Lifecycle.State.STARTED);
                            if (isStarted) {
                                // The main screen is started first, without finishing the splash,
                                // and the ad is then shown from the splash; the ad callbacks
                                // finish the splash when the ad is dismissed or fails to show.
                                openMainActivity();
                                launchPending = false;
                                showInterstitialAd();
                                // Zero for both animations switches to the main screen without a
                                // transition.
                                overridePendingTransition(0, 0);
                            }
                        }
                    }
                }
        );
    }

    private AdSize getBannerAdSize() {
        // Determine the screen width (in dp) to use for ad sizing.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp. Example: 1080 pixels at density 2.75 gives 1080 / 2.75 =
        // 392.7, truncated to 392, which is passed to the anchored adaptive size for the current
        // orientation.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)     ;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        // False when there is no active network or it is not connected; onCreate then shows the
        // offline dialog instead of fetching the config.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showSplashAd() {
        // Fallback: if no ad callback fires, launch main activity after 15 seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // launchPending is set only in loadInterstitialAd, so on the app-open path this
                // check fails and only the app-open callbacks lead on to the main screen.
                if (launchPending) {
                    launchMainActivity();
                }
            }
        }, 15000);
        // A stored "0", or no stored value since the default is "0", loads an app-open ad; any
        // other value, for example "1", loads an interstitial.
        if (configStore.getString("Splash_FULL_APPOPEN", "0").equalsIgnoreCase("0")) {
            loadAppOpenAd();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Opens the main screen after 3 seconds without checking launchPending; a repeated call does
     * nothing more, because launchMainActivity returns once the splash is finishing.
     */
    public void scheduleMainLaunch() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                launchMainActivity();
            }
        }, 3000);
    }

    public void showInterstitialAd() {
        // Attach the callbacks if the ad is loaded, then show it.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Log the ad dismissal.
                            Log.e("TAG", "The ad was dismissed.");
                            // The main screen is already running underneath, so finishing the
                            // splash on dismissal leaves the main screen in front.
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show; the main screen
                            // is already started, so the splash under it is finished as on
                            // dismissal.
                            Log.e("TAG", "The ad failed to show.");
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
                            Log.e("TAG", "The ad was shown.");
                        }
                    });
        }
        interstitialAd.show(this);
    }

    /**
     * Starts WhatsMainActivity and finishes the splash. The isFinishing check makes later calls
     * from other timers or callbacks return early, and clearing launchPending turns off the
     * pending fallbacks.
     */
    public void launchMainActivity() {
        if (isFinishing()) {
            return;
        }
        launchPending = false;
        startActivity(new Intent(this, WhatsMainActivity.class));
        finish();
    }

    /**
     * Starts the main screen like launchMainActivity but keeps the splash alive, because the
     * interstitial is then shown from the splash and its callbacks finish it.
     */
    public void openMainActivity() {
        if (isFinishing()) {
            return;
        }
        launchPending = false;
        startActivity(new Intent(this, WhatsMainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout and configStore are set up first because the config thread, the banner
            // and the ad timers all read configStore.
            setContentView(R.layout.activity_app_splash);

            BaseApplication.setSystemBarsColor(this);
            configStore = new PrefsStore(this);

            try {
                if (isNetworkAvailable(this)) {
                    // The download runs off the main thread, since Android does not allow network
                    // I/O there. The result is applied back on the UI thread, where the banner
                    // view is touched.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<String> result = fetchConfigLines(BaseApplication.appVersion);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (result != null && result.size() > 0) {
                                        // Only the first line is used, split on "::". For example,
                                        // "b::i::n::o::r::w::v::l::1" gives nine fields, stored in
                                        // order under the nine keys below; any extra fields are
                                        // ignored. With fewer than nine fields nothing is stored,
                                        // and because split drops trailing empty strings, an empty
                                        // last field also leaves the stored values unchanged.
                                        String[] dataSet = result.get(0).split("::");

                                        if (dataSet.length >= 9) {
                                            configStore.putString("ADMOB_banner", dataSet[0]);
                                            configStore.putString("ADMOB_interstitial", dataSet[1]);
                                            configStore.putString("ADMOB_native", dataSet[2]);
                                            configStore.putString("ADMOB_appopen", dataSet[3]);
                                            configStore.putString("ADMOB_rectangle_banner", dataSet[4]);
                                            configStore.putString("ADMOB_reward", dataSet[5]);
                                            configStore.putString("APP_version", dataSet[6]);
                                            configStore.putString("APP_link", dataSet[7]);
                                            configStore.putString("Splash_FULL_APPOPEN", dataSet[8]);
                                        }

                                        // The banner loads whenever at least one line came back,
                                        // even if that line was too short to update the ids; the
                                        // earlier stored values are then used.
                                        loadBannerAd();
                                    }
                                }
                            });
                        }
                    }).start();
                } else {
                    // With no network a blocking dialog is shown and OK closes every activity of
                    // the task; the ad and launch timers still run, but a finished splash starts
                    // neither the ad flow nor the main screen.
                    SweetAlertDialog pDialog = new SweetAlertDialog(WhatsSplashActivity.this, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setTitleText("OOps!")
                            .setContentText("Network Not Available! Please Check your Internet Connection!!")
                            .setConfirmText("OK")
                            .showCancelButton(false)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                    WhatsSplashActivity.this.finishAffinity();
                                }
                            }).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Every splash start resets these flags: the five deductCoins keys to true and the
            // five switchSpecialMode keys to false.
            new AppPreferences(getApplicationContext()).putBoolean("deductCoins", true);
            new AppPreferences(getApplicationContext()).putBoolean("deductCoinsAcc2", true);
            new AppPreferences(getApplicationContext()).putBoolean("deductCoinsAcc3", true);
            new AppPreferences(getApplicationContext()).putBoolean("deductCoinsAcc4", true);
            new AppPreferences(getApplicationContext()).putBoolean("deductCoinsAcc5", true);
            new AppPreferences(WhatsSplashActivity.this).putBoolean("switchSpecialMode", false);
            new AppPreferences(WhatsSplashActivity.this).putBoolean("switchSpecialMode2", false);
            new AppPreferences(WhatsSplashActivity.this).putBoolean("switchSpecialMode3", false);
            new AppPreferences(WhatsSplashActivity.this).putBoolean("switchSpecialMode4", false);
            new AppPreferences(WhatsSplashActivity.this).putBoolean("switchSpecialMode5", false);
            // Read the app launch count
            int launchCount = new AppPreferences(WhatsSplashActivity.this).getInt("firstLaunch", 0);
            // The counter moves only from 1 to 2; a stored 0 (the default) or any value above 1 is
            // left unchanged.
            if (launchCount == 1) {
                // Increment the launch count for the next app launch
                new AppPreferences(WhatsSplashActivity.this).putInt("firstLaunch", launchCount + 1);
            }

            // Five seconds after creation, unless the splash is already finishing (for example
            // after the offline dialog's OK), this requests one InterstitialAdManager preload and
            // starts the splash ad. The ad ids read here are whatever configStore holds at that
            // moment, so a config fetch still running leaves the previous or empty ids in use.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // Preload interstitial after 5 sec if not already attempted
                    if (!InterstitialAdManager.getInstance().isLoaded()) {
                        if (!splashAdShown) {
                            splashAdShown = true;
                            InterstitialAdManager.getInstance().loadAd(true);
                        }
                    }
                    showSplashAd();

                }
            }, 5000); // 5000 ms = 5 seconds


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole response at the given URL line by line as UTF-8; onCreate passes
     * BaseApplication.appVersion. An empty body returns an empty list and any exception returns
     * null, and onCreate treats both as no config.
     */
    public List<String> fetchConfigLines(String urlString) {
        List<String> lines = new ArrayList<>();
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            InputStream is = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            is.close();
            return lines;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads an app-open ad with the unit id stored under ADMOB_appopen and shows it as soon as it
     * loads. Each of the three outcomes (load failure, dismissal, failure to show) schedules the
     * main screen 3 seconds later.
     */
    public void loadAppOpenAd() {
        adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(
                this.getApplicationContext(),
                configStore.getString("ADMOB_appopen", ""),
                adRequest,
                1,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // App Open Ad is not loaded, schedule the main activity.
                        scheduleMainLaunch();
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                scheduleMainLaunch();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // As when the ad is not loaded, the main screen follows.
                                scheduleMainLaunch();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });

                        // Unlike the interstitial path, the ad is shown here without checking
                        // whether the app is in the foreground.
                        ad.show(WhatsSplashActivity.this);
                    }
                }
        );
    }
}
