/*
 * Holds at most one native ad in a static field. loadNativeAd requests an ad only when none is
 * held, and destroyNativeAd releases it so a later load can fetch a new one.
 */
package app.ads;

import android.app.Activity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdLoader {
    public static NativeAd nativeAd;
    public static PrefsStore prefs;

    public static void loadNativeAd(Activity activity) {
        prefs = new PrefsStore(activity);
        // nativeAd is set only in the success callback, so after a failed load it stays null and
        // the next call tries again.
        if (activity != null && nativeAd == null) {
            // The ad unit id comes from the stored settings, defaulting to an empty string.
            String adsToUse = prefs.getString("ADMOB_native","");
            AdLoader.Builder builder = new AdLoader.Builder(activity,adsToUse);

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    nativeAd = ad;
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder()
                            .build()
                    )
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

    }

    public static void destroyNativeAd(){
        if (nativeAd!=null) {
            // Destroyed before the field is cleared, so the held ad releases its resources and the
            // next load is allowed.
            nativeAd.destroy();
            nativeAd = null;}
    }
}
