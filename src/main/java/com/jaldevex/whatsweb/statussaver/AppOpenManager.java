/*
 * Keeps at most one app-open ad, loads it through the mobile ads SDK and shows it whenever the
 * process lifecycle reports ON_START. The activity callbacks capture the application and
 * preference store when an activity is created. They also track the latest started or resumed
 * activity, which serves as the host for show. A loaded ad is usable for four hours. After it is
 * dismissed the reference is cleared and a new load begins, so each loaded ad is shown at most
 * once.
 */
package com.jaldevex.whatsweb.statussaver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.PrefsStore;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the flag is shared by every instance; it is set when the ad appears and cleared
     * on dismissal, which stops a second show while one is on screen.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private WhatsWebApplication application;
    PrefsStore config;
    /**
     * Wall-clock time in milliseconds of the last successful load; zero until then.
     */
    private long loadTime = 0;

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Compares elapsed milliseconds with the hour limit, strictly less than. For numHours 4 the
     * limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes and one loaded exactly 4 h ago
     * does not.
     */
    private boolean wasLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    public void loadAd() {
        // Do not load an ad if an unused one is still available.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The load completes asynchronously; until this runs isAdAvailable stays
                        // false, so a start in the meantime triggers another load.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = createAdRequest();
        // The ad unit id comes from preferences and falls back to an empty string when the key is
        // unset. config and application must already be set by onActivityCreated.
        AppOpenAd.load(application, config.getString("ADMOB_appopen", ""),
                request, 1, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    public void showAdIfAvailable() {
        try {
            // When no fresh ad is ready, this start only requests one, so the ad appears on a
            // later start rather than this one.
            if (!isShowingAd && isAdAvailable()) {
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                AppOpenManager.this.appOpenAd = null;
                                isShowingAd = false;
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        };
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // Shows over the activity most recently started or resumed.
                appOpenAd.show(currentActivity);
            } else {
                loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager","onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // config and application exist only after an activity has been created; loadAd reads
        // them.
        config = new PrefsStore(activity);
        application = (WhatsWebApplication) activity.getApplication();

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the host used by showAdIfAvailable.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropped so the manager does not keep a destroyed activity as the ad host.
        currentActivity = null;
    }
}
