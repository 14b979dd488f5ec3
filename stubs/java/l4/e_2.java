// Stands in for the ads SDK's AdRequest (short names): a_2 = Builder, c() = build.
package l4;

public class e_2 extends com.google.android.gms.ads.AdRequest {
    public static class a_2 {
        public e_2 c() { return new e_2(); }
    }
}
