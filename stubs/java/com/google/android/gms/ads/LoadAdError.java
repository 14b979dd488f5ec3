// Stands in for the ads SDK's LoadAdError (an ad load that failed).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) { super(code, message); }
}
