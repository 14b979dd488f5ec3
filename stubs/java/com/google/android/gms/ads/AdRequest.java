// Stands in for the ads SDK's AdRequest; fetch() is how every stand-in ad answers a load.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }

    /** Answers a load on the main looper: loaded when the unit id is non-empty, else a no-fill error. */
    public void fetch(String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty id loads here, with no network.
            if (unitId != null && !unitId.isEmpty()) loaded.run();
            else failed.accept(new LoadAdError(3, "No fill for ad unit id \"" + unitId + "\""));
        });
    }
}
