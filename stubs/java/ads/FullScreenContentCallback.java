// Stands in for the ads SDK's FullScreenContentCallback under its relocated name (errors as
// ads.AdError).
package ads;

public abstract class FullScreenContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        onAdFailedToShowFullScreenContent(new AdError(adError.a(), adError.c()));
    }
}
