// Stands in for the ads SDK's NativeAdView: a frame that knows which child shows which asset.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon;

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The app puts the ad's media into the MediaView itself, so there is nothing to register. */
    public void setMediaView(MediaView view) {}
    public void setHeadlineView(View view) { headline = view; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View view) { body = view; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View view) { callToAction = view; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View view) { icon = view; }
    public View getIconView() { return icon; }
    /** The stand-in tracks no clicks or impressions, so it keeps no ad. */
    public void setNativeAd(NativeAd ad) {}
}
