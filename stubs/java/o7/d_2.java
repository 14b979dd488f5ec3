// Stands in for the consent SDK's ConsentRequestParameters (short names): a_2 = Builder,
// b(boolean) = under-age tag (the stand-in's consent does not depend on it), a() = build.
package o7;

public class d_2 {
    public static class a_2 {
        public a_2 b(boolean underAge) { return this; }
        public d_2 a() { return new d_2(); }
    }
}
