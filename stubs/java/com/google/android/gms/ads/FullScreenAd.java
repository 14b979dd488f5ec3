// Stands in for what the ads SDK's full-screen ads (interstitial, app-open, rewarded) share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /** The ad has no UI: shown (and impression), then the reward if any, then dismissed, each posted to the main looper. */
    protected void present(Runnable reward) {
        FullScreenContentCallback cb = callback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> { cb.e(); cb.d(); });
        if (reward != null) main.post(reward);
        main.post(cb::b);
    }
}
