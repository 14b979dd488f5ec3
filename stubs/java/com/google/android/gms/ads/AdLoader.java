// Stands in for the ads SDK's AdLoader. A load with a non-empty unit id gives a NativeAd.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String unitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(String unitId, NativeAd.OnNativeAdLoadedListener listener) { this.unitId = unitId; this.listener = listener; }

    public void loadAd(AdRequest request) {
        // A failed load reaches no listener here.
        request.fetch(unitId, () -> listener.onNativeAdLoaded(new NativeAd(unitId)), error -> {});
    }

    public static class Builder {
        private final String unitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String unitId) { this.unitId = unitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { this.listener = listener; return this; }
        /** The options change nothing in a stand-in native ad. */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(unitId, listener); }
    }
}
