// Stands in for the ads SDK's LoadAdError under its relocated name.
package ads;

public class LoadAdError extends com.google.android.gms.ads.LoadAdError {
    public LoadAdError(com.google.android.gms.ads.LoadAdError error) { super(error.a(), error.c()); }
}
