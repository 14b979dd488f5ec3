package app.ads;

import android.app.Activity;

/**
 * Holds at most one cached native ad shared across the app.
 */
public class NativeAdLoader {
    public static com.google.android.gms.ads.nativead.a_2 nativeAd;
    public static PrefsStore prefs;

    public static void loadNativeAd(Activity activity) {
        prefs = new PrefsStore(activity);
        // Skips loading while an ad is cached, so callers must destroy it to get a fresh one.
        if (activity != null && nativeAd == null) {
            String adsToUse = prefs.getString("ADMOB_native","");
            l4.d_2.a_2 builder = new l4.d_2.a_2(activity,adsToUse);

            builder.c(new com.google.android.gms.ads.nativead.a_2.c_2() {
                @Override
                public void a(com.google.android.gms.ads.nativead.a_2 ad) {
                    nativeAd = ad;
                }
            }).g(new o4.e_2.a_2()
                            .a()
                    )
                    .a()
                    .a(new l4.e_2.a_2().c());
        }

    }

    public static void destroyNativeAd(){
        if (nativeAd!=null) {
            // Releases the ad's resources before dropping the reference.
            nativeAd.a();
            nativeAd = null;}
    }
}
