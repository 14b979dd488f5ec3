// Stands in for the ads SDK's FullScreenContentCallback. The SDK calls the short names
// (b dismissed, d impression, e shown; a clicked is never called, as the stand-in ads take no
// clicks); b and e call the real names.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdShowedFullScreenContent() {}

    public void a() {}
    public void b() { onAdDismissedFullScreenContent(); }
    public void d() {}
    public void e() { onAdShowedFullScreenContent(); }
}
