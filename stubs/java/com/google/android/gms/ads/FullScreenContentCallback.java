// Stands in for the ads SDK's FullScreenContentCallback. The SDK calls the short names
// (a clicked, b dismissed, d impression, e shown); by default they call the real names.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}

    public void a() { onAdClicked(); }
    public void b() { onAdDismissedFullScreenContent(); }
    public void d() { onAdImpression(); }
    public void e() { onAdShowedFullScreenContent(); }
}
