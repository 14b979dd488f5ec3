/*
 * Holds app-wide static settings and two static helpers for activities and contexts: one tints the
 * system bars, and one checks whether a package is installed.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.jaldevex.whatsweb.statussaver.R;

public class BaseApplication extends Application {


    public static String appName;

    public static String appVersion ;
   public static boolean showAds = true;







    /**
     * Runs only on API 21 and above, and sets both the status bar and the navigation bar to the
     * same accent color; older versions keep their default bars.
     */
    public static void setSystemBarsColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.accent_color));
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.accent_color));
        }
    }

    /**
     * The result stays true unless getPackageInfo throws NameNotFoundException, so the catch is
     * the only place the answer becomes false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean found = true;
        try {
            context.getPackageManager().getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

}
