// Stands in for the consent SDK's ConsentInformation (short names): a = request update, b = canRequestAds.
package o7;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(e_2 formError); }

    /** The update always succeeds, answered on the main looper. */
    public void a(Activity activity, d_2 params, OnConsentInfoUpdateSuccessListener success,
                  OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public boolean b() { return true; }
}
