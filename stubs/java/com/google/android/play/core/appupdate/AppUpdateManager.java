// Stands in for the Play Core in-app update service (com.google.android.play.core.appupdate.AppUpdateManager).
// There is no store here: the store's newest version code is 0 (no update) unless a test sets it.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private static int availableVersionCode;
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Test-only: the version code the store offers; above the installed one it is an update.
     * 0 (the default) means the store has nothing newer. It stays set until changed.
     */
    public static void setAvailableVersionCode(int versionCode) {
        availableVersionCode = versionCode;
    }

    /** Compares the store's version with the installed one; fails if this package is not found. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return new Task<>(new AppUpdateInfo(availableVersionCode > installed
                    ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE), null);
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(null, e);
        }
    }

    /** Opens the store's page of this app for result, in place of the store's update screen. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
        // Always true, whatever info and type; Play Core returns false when that update type is
        // not allowed.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        return true;
    }
}
