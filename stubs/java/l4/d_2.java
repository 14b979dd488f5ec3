// Stands in for the ads SDK's AdLoader (short names): a_2 = Builder (c forNativeAd,
// g native options, a build); a(request) = loadAd. A load with a non-empty unit id gives a NativeAd.
package l4;

import android.content.Context;

import com.google.android.gms.ads.nativead.a_2.c_2;

public class d_2 {
    private final String unitId;
    private final c_2 listener;

    private d_2(String unitId, c_2 listener) { this.unitId = unitId; this.listener = listener; }

    public void a(e_2 request) {
        request.fetch(unitId, () -> listener.a(new com.google.android.gms.ads.nativead.a_2(unitId)), error -> {});
    }

    public static class a_2 {
        private final String unitId;
        private c_2 listener;

        public a_2(Context context, String unitId) { this.unitId = unitId; }

        public a_2 c(c_2 listener) { this.listener = listener; return this; }
        /** The options change nothing in a stand-in native ad. */
        public a_2 g(o4.e_2 options) { return this; }
        public d_2 a() { return new d_2(unitId, listener); }
    }
}
