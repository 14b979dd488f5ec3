// Stands in for the ads SDK's AdView under its relocated name; a() = destroy.
package ads;

import android.content.Context;

public class AdView extends com.google.android.gms.ads.AdView {
    public AdView(Context context) { super(context); }

    public void a() { destroy(); }
}
