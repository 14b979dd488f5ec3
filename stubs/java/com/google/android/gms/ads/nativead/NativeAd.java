// Stands in for the ads SDK's NativeAd. Its texts name the unit id.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }

    /** The icon image. */
    public interface Image { Drawable getDrawable(); }

    private final String unitId;

    public NativeAd(String unitId) { this.unitId = unitId; }

    /**
     * The texts are fixed and built from the unit id, unlike the SDK's, which come from the served
     * ad.
     */
    public String getBody() { return "Native ad from unit " + unitId; }
    public String getCallToAction() { return "Open"; }
    public String getHeadline() { return "Ad: " + unitId; }
    public Image getIcon() { return () -> new ColorDrawable(0xFF1E88E5); }
    /** The media content is a plain colour, shown by MediaView. */
    public Drawable getMediaContent() { return new ColorDrawable(0xFF90CAF9); }
    /** Nothing is held, so nothing to release. */
    public void destroy() {}
}
