// Stands in for the ads SDK's AdError: a() code, c() message.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) { this.code = code; this.message = message; }

    public int a() { return code; }
    public String c() { return message; }
}
