// Stands in for the ads SDK's AdSize under its relocated name.
package ads;

import android.content.Context;

public class AdSize extends com.google.android.gms.ads.AdSize {
    public AdSize(int width, int height) { super(width, height); }

    public static AdSize a(Context context, int width) {
        com.google.android.gms.ads.AdSize size = com.google.android.gms.ads.AdSize.a(context, width);
        return new AdSize(size.getWidth(), size.getHeight());
    }
}
