// Stands in for the ads SDK's FullScreenContentCallback under its relocated name (errors as
// ads.AdError; the stand-in ads never fail to show).
package ads;

public abstract class FullScreenContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
