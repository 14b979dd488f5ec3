// Stands in for the consent SDK's ConsentRequestParameters (the stand-in's consent does not
// depend on the under-age tag).
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
