// Stands in for the ads SDK's AdError under its relocated name.
package ads;

public class AdError extends com.google.android.gms.ads.AdError {
    public AdError(int code, String message) { super(code, message); }
}
