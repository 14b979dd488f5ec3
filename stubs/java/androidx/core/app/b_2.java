// Stand-in for androidx ActivityCompat (short name b_2): n = finishAffinity.
package androidx.core.app;

import android.app.Activity;

public class b_2 {
    public static void n(Activity activity) {
        activity.finishAffinity();
    }
}
