// Stands in for the consent SDK's entry point (short names): a(ctx) = consent information,
// b(activity, listener) = show the consent form if required.
package o7;

import android.app.Activity;
import android.content.Context;

public class f_2 {
    public interface OnConsentFormDismissedListener { void onConsentFormDismissed(e_2 formError); }

    private static final c_2 INFORMATION = new c_2();

    public static c_2 a(Context context) { return INFORMATION; }

    /** No form is ever required, so the listener is told at once, without an error. */
    public static void b(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
