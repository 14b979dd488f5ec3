// Stands in for the ads SDK's AdRequest under its relocated name.
package ads;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
