/*
 * Application setup for the whole process. It loads the native library, installs MultiDex, sets a
 * StrictMode VM policy and, from Android 9, a per-process WebView data directory. It then reads
 * the app name and version from the native StringADMobCode string into BaseApplication and
 * subscribes to a messaging topic. Ad setup and the splash logger are registered only when Google
 * Play services is available. The class also registers itself for activity callbacks, which keep
 * currentActivity pointing at the latest started activity, and for the process lifecycle, whose
 * onStart asks the inner AppOpenAdManager to show a cached app-open ad on that activity or to load
 * one for later.
 */
package com.jaldevex.whatsweb.statussaver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.BaseApplication;
import app.ads.InterstitialAdManager;

import java.util.Date;

public class WhatsWebApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static boolean isDebugMode = false;
    public static long appOpenTimeoutMs = 30000;

    static {
        // Runs when the class is initialised, before onCreate calls the native StringADMobCode
        // method that this library provides.
        System.loadLibrary("native-lib");
    }

    public static void setForeground(boolean foreground) {
    }

    private Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed in attachBaseContext so that classes from secondary dex files can be loaded
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    /**
     * onCreate splits the returned string on "::" and needs at least two fields.
     */
    public native String StringADMobCode();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set activity context to current activity.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder has no detections enabled, so this policy replaces any earlier VM policy
        // with an empty one.
        StrictMode.setVmPolicy(builder.build());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();

            try {
                // From Android 9, a WebView used in more than one process needs a separate data
                // directory per process; the process name serves as the suffix, and any error is
                // ignored.
                WebView.setDataDirectorySuffix(processName);
            } catch (Throwable ignore) {
                // Ignore
            }
        }

        try {
            // Only initialize ads when Google Play services are available
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                InterstitialAdManager.getInstance().init(getApplicationContext());
                registerActivityLifecycleCallbacks(new SplashLifecycleLogger());
            }

            // With fewer than two fields the index throws; the catch prints it, and the lifecycle
            // registrations and AppOpenAdManager below are then skipped.
            String[] dataSet = StringADMobCode().split("::");
            BaseApplication.appName = dataSet[0];
            BaseApplication.appVersion = dataSet[1];
            FirebaseMessaging.getInstance().subscribeToTopic("WhatsWebGanesha");


            // This object receives each activity's start, which updates currentActivity, and the
            // process lifecycle events, whose onStart shows an app-open ad.
            registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            appOpenAdManager = new AppOpenAdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // Runs when the app as a whole comes to the foreground. On the first start no ad is loaded
        // yet, so this only starts a load for a later foregrounding.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Holds at most one app-open ad. isAD prevents overlapping loads, isShowingAd prevents a
     * second show, and loadTime sets a four-hour expiry.
     */
    private class AppOpenAdManager {
        private AppOpenAd ad = null;
        private boolean isAD = false;

        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager() {

        }

        private boolean isAdAvailable() {
            return ad != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Utility method to check if ad was loaded less than n hours ago.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            // Example: numHours 4 gives 4 × 3,600,000 = 14,400,000 ms; an ad loaded 3 hours ago
            // (10,800,000 ms) passes, and one loaded 5 hours ago does not.
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private void loadAd(Context context) {
            // A load starts only when none is in flight and no fresh ad is held. isAD is cleared
            // on both outcomes, so a failed load can be retried on the next foregrounding.
            if (!isAD && !isAdAvailable()) {
                AdRequest request = new AdRequest.Builder().build();
                isAD = true;
                AppOpenAd.load(
                        context, "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx", request,
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                isAD = false;
                                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                            }

                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                AppOpenAdManager.this.ad = ad;
                                isAD = false;
                                // Starts the four-hour validity window that isAdAvailable checks.
                                loadTime = (new Date()).getTime();

                                Log.d("AppOpenAdManager", "onAdLoaded.");
                            }
                        }
                );
            }
        }

        private void showAdIfAvailable(Activity activity) {
            // Delegates with a listener that does nothing on completion.
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {

                }
            });
        }


        private void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // With no fresh ad the listener is told at once, and a load starts using
            // currentActivity as the context rather than the activity argument.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(currentActivity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Both closing paths drop the used ad, clear the showing flag, notify
                            // the listener and load the next ad.
                            ad = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            ad = null;
                            isShowingAd = false;

                            Log.d(
                                    "AppOpenAdManager",
                                    "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show so that onActivityStarted ignores activities started while the ad is
            // up and a second foregrounding does not show it again.
            isShowingAd = true;
            ad.show(activity);
        }
    }

    /**
     * Only logs, when a WhatsSplashActivity is created and its content view is found; onCreate
     * registers it only when Google Play services is available.
     */
    public static final class SplashLifecycleLogger implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof WhatsSplashActivity) {
                WhatsSplashActivity splashActivity = (WhatsSplashActivity) activity;
                if (splashActivity.getWindow().getDecorView().findViewById(android.R.id.content) != null) {
                    Log.d("appClass", "onActivityCreated: Splash is Active");
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
