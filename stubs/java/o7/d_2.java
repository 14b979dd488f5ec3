// Stands in for the consent SDK's ConsentRequestParameters (short names): a_2 = Builder,
// b(boolean) = under-age tag, a() = build.
package o7;

public class d_2 {
    public final boolean underAgeOfConsent;

    private d_2(boolean underAgeOfConsent) { this.underAgeOfConsent = underAgeOfConsent; }

    public static class a_2 {
        private boolean underAge;

        public a_2 b(boolean underAge) { this.underAge = underAge; return this; }
        public d_2 a() { return new d_2(underAge); }
    }
}
