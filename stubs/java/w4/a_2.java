// Stands in for the ads SDK's InterstitialAd (short names): static b = load,
// c = setFullScreenContentCallback, e = show.
package w4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import l4.e_2;
import l4.k_2;
import l4.l_2;

public class a_2 extends InterstitialAd {
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        a_2 ad = new a_2();
        request.fetch(adUnitId, () -> callback.b(ad), error -> callback.a(new l_2(error)));
    }

    public void c(k_2 callback) { setFullScreenContentCallback(callback); }
    public void e(Activity activity) { show(activity); }
}
