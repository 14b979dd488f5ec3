// Stands in for the ads SDK's NativeAd (short names): b body, c call to action, d headline,
// e icon, f media content, a destroy; c_2 = the loaded listener. Its texts name the unit id.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class a_2 {
    public interface c_2 { void a(a_2 ad); }

    /** The icon image: a() gives its drawable. */
    public interface Image { Drawable a(); }

    private final String unitId;

    public a_2(String unitId) { this.unitId = unitId; }

    public String b() { return "Native ad from unit " + unitId; }
    public String c() { return "Open"; }
    public String d() { return "Ad: " + unitId; }
    public Image e() { return () -> new ColorDrawable(0xFF1E88E5); }
    /** The media content is a plain colour, shown by MediaView. */
    public Drawable f() { return new ColorDrawable(0xFF90CAF9); }
    /** Nothing is held, so nothing to release. */
    public void a() {}
}
