/*
 * Keeps one shared manager that loads and shows a single AdMob interstitial. init must run first:
 * it stores the context, creates the PrefsStore that loadAd reads the ad unit id from, and starts
 * MobileAds. showAd applies a cooldown measured from the static lastShownTime, starts a load when
 * nothing is loaded, and otherwise shows the ad and stores the caller's AdCallback for the
 * full-screen callbacks. After a dismissal or a failed show, the ad is dropped and a new load
 * begins, so an ad is fetched again for the next call.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.jaldevex.whatsweb.statussaver.WhatsWebApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;
    /**
     * Replaced on every show; the full-screen callbacks call whichever caller showed the ad last.
     */
    public AdCallback callback;
    PrefsStore prefs;

    public InterstitialAd interstitialAd;
    public boolean loading = false;
    /**
     * Static and starting at zero, so the first showAd always passes the cooldown check.
     */
    private static long lastShownTime;
    public boolean loaded = false;

    private Context context;
    public static InterstitialAdManager getInstance() {
        if (instance == null) instance = new InterstitialAdManager();
        return instance;
    }


    /**
     * Goes by the ad object, not the loaded flag; the object is cleared as soon as an ad is shown,
     * while loaded stays true.
     */
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public void init(Context context){
        this.context = context;
        prefs = new PrefsStore(context);
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
                final Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (final String adapterClass : statusMap.keySet()) {
                    final AdapterStatus status = statusMap.get(adapterClass);

                }

                InterstitialAdManager.getInstance().onInitComplete( true);
            }
        });


    }

    public void onInitComplete( boolean isFirst) {
    }


    public void loadAd(boolean retry) {
        // The ad unit id comes from the stored settings, with an empty string if the key was never
        // written.
        String adsToUse = prefs.getString("ADMOB_interstitial","");
        InterstitialAd.load(context, adsToUse,
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                        loading = false;
                        loaded = false;
                        // The retried call passes false, so a failed load is tried at most once
                        // more and a second failure stops there.
                        if (retry) {loadAd(false);}
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loaded = true;
                        loading = false;
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Undoes the setForeground(false) made when the ad appeared.
                                WhatsWebApplication.setForeground(true);
                                interstitialAd = null;
                                // The next ad starts loading before the caller is told, so it is
                                // being fetched while the caller continues.
                                loadAd(true);
                                callback.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                // Called when ad fails to show: like a dismissal, the next load
                                // starts and the caller goes on.

                                interstitialAd = null;
                                loadAd(true);
                                callback.onAdFailed();
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                WhatsWebApplication.setForeground(false);
                                // Clearing the ad right after it appears makes isLoaded false, so
                                // showAdNow can't show the same ad twice.
                                interstitialAd = null;
                            }

                        });
                    }
                });

    }




    public void showAd(AdCallback callback, Activity activityContext) {
        long cooldownMs = WhatsWebApplication.appOpenTimeoutMs;
        long currentTime = System.currentTimeMillis();
        // Example: with a cooldown of 30000 ms, a last show at 100000 and now at 120000, 130000 >=
        // 120000 holds and the call fails at once.
        if (lastShownTime+cooldownMs>=currentTime) {
            callback.onAdFailed();
        } else if (lastShownTime+cooldownMs<=currentTime && !this.loaded) {
            // a load is already running; the call fails without starting another
            if (this.loading) {
                callback.onAdFailed();
                return;
            }
            // loadAd never sets this flag itself; setting it here makes a second showAd during the
            // load take the early return.
            this.loading = true;
            loadAd(true);

            // The caller doesn't wait for the load; it is told the ad failed and carries on.
            callback.onAdFailed();
        } else if (isLoaded()){
            // Stored before show because the full-screen callbacks call this field, not the
            // parameter.
            this.callback = callback;
            this.interstitialAd.show(activityContext);
            // The cooldown starts when the show is requested.
            lastShownTime = System.currentTimeMillis();

        } else {
            callback.onAdFailed();
        }

    }

    /**
     * Skips the cooldown and leaves lastShownTime unchanged, so it does not delay the next showAd.
     */
    public void showAdNow(AdCallback callback, Activity activityContext) {
        if (isLoaded()){
            this.callback = callback;
            this.interstitialAd.show(activityContext);

        } else {
            callback.onAdFailed();
        }

    }



    /**
     * A shown ad ends in onAdClosed or onAdFailed; every other showAd path calls onAdFailed right
     * away.
     */
    public interface AdCallback {
        void onAdClosed();
        void onAdFailed();
    }


}
