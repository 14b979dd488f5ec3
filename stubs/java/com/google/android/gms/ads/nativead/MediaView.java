// Stands in for the ads SDK's native-ad MediaView: shows the media content image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * The SDK's MediaView is a FrameLayout taking a MediaContent; this stub is an ImageView
     * showing a plain Drawable.
     */
    public void setMediaContent(Drawable content) { setImageDrawable(content); }
    public void setImageScaleType(ScaleType type) { setScaleType(type); }
}
