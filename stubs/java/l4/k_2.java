// Stands in for the ads SDK's FullScreenContentCallback (short names): b dismissed,
// c(l4.a_2) failed to show, e shown.
package l4;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class k_2 extends FullScreenContentCallback {
    public void c(a_2 adError) {}

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) { c(new a_2(adError.a(), adError.c())); }
}
