// Stands in for the ads SDK's AdError (short name).
package l4;

public class a_2 extends com.google.android.gms.ads.AdError {
    public a_2(int code, String message) { super(code, message); }
}
