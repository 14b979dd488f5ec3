// Stands in for the ads SDK's NativeAdOptions (short names): a_2 = Builder, a() = build.
package o4;

public class e_2 {
    public static class a_2 {
        public e_2 a() { return new e_2(); }
    }
}
