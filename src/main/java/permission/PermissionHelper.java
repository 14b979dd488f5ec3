/*
 * Checks each given permission and asks the system, in one request with code 101, for those not
 * yet granted; the answer goes to the activity's own permission-result callback. Below Android 6.0
 * it asks for nothing, and an empty or fully granted list sends no request.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks, on creation, for those of the given permissions that are not granted yet.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 101;

    public PermissionHelper(Activity activity, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
