// Stands in for what the ads SDK's full-screen ads (interstitial, app-open, rewarded) share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * While no activity of the app is started, the ad fails to show, as the SDK's does when the app
     * is not in the foreground. Otherwise the ad draws nothing, but covers the activity as an ad's
     * screen does: the activity, unless finishing, is paused and the ad shown (and its impression),
     * then the reward if any, then the activity, unless it finished meanwhile, resumed and the ad
     * dismissed, each posted to the main looper.
     */
    protected void present(Activity activity, Runnable reward) {
        FullScreenContentCallback cb = callback;
        Handler main = new Handler(Looper.getMainLooper());
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            main.post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(3, "The app is not in the foreground.")));
            return;
        }
        Instrumentation instrumentation = new Instrumentation();
        boolean[] covered = new boolean[1];
        // Every call shows again; the SDK fails a second show of one ad.
        main.post(() -> {
            covered[0] = !activity.isFinishing();
            if (covered[0]) instrumentation.callActivityOnPause(activity);
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
        });
        if (reward != null) main.post(reward);
        main.post(() -> {
            if (covered[0] && !activity.isFinishing()) instrumentation.callActivityOnResume(activity);
            cb.onAdDismissedFullScreenContent();
        });
    }
}
