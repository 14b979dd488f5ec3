// Stands in for the ads SDK's InterstitialAd under its relocated name (used with ads.* types).
package interstitial;

import android.content.Context;

import ads.AdRequest;
import ads.LoadAdError;

public class InterstitialAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = new InterstitialAd();
        request.fetch(adUnitId, () -> callback.onAdLoaded(ad), error -> callback.onAdFailedToLoad(new LoadAdError(error)));
    }
}
