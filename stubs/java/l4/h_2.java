// Stands in for the ads SDK's AdView (short names): b(request) = loadAd, a() = destroy.
package l4;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class h_2 extends AdView {
    public h_2(Context context) { super(context); }

    public void b(e_2 request) { loadAd(request); }
    public void a() { destroy(); }
}
