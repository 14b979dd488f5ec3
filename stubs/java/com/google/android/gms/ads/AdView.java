// Stands in for the ads SDK's banner AdView: a loaded ad is a plain "Ad" box of its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void loadAd(AdRequest request) {
        // An unset unit id only clears this view, unlike the SDK, which throws when the size or
        // unit id is unset.
        request.fetch(adUnitId, () -> {
            float dp = getResources().getDisplayMetrics().density;
            TextView box = new TextView(getContext());
            box.setText("Ad");
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.WHITE);
            box.setBackgroundColor(Color.DKGRAY);
            removeAllViews();
            addView(box, new LayoutParams(Math.round(adSize.getWidth() * dp),
                    Math.round(adSize.getHeight() * dp), Gravity.CENTER));
        }, error -> removeAllViews());
    }

    public void destroy() { removeAllViews(); }
}
