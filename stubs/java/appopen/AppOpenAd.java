// Stands in for the ads SDK's AppOpenAd under its relocated name (used with ads.* types).
package appopen;

import android.content.Context;

import ads.AdRequest;
import ads.LoadAdError;

public class AppOpenAd extends com.google.android.gms.ads.appopen.AppOpenAd {
    public abstract static class LoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(LoadAdError error) {}
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, LoadCallback callback) {
        AppOpenAd ad = new AppOpenAd();
        request.fetch(adUnitId, () -> callback.onAdLoaded(ad), error -> callback.onAdFailedToLoad(new LoadAdError(error)));
    }
}
