package com.jaldevex.whatsweb.statussaver;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Asks the store on every resume whether an update is available and, when one is, starts the
 * immediate update flow for result with request code 20. The callback hears onSuccess() when there
 * is no update and onError() when the lookup or the flow fails. Once the user has cancelled the
 * flow, resume() does nothing more for the life of this manager (the host reports the cancel itself).
 */
public class InAppUpdateManager {
    /**
     * The host's onActivityResult must check this code to spot a cancel and call onUpdateCanceled.
     */
    private static final int UPDATE_REQUEST_CODE = 20;
    private final Activity activity;
    private final AppUpdateManager appUpdateManager;
    /**
     * Must be set before resume(); both result paths call it without a null check.
     */
    private SplashCallback callback;
    private boolean updateCanceled = false;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }

    public void resume() {
        if (updateCanceled) {
            return;
        }
        // The lookup is asynchronous, so the callback fires after resume() has returned.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(this::onUpdateInfo)
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                    callback.onError();
                });
    }

    /** The user left the update flow without updating; it is not offered again. */
    public void onUpdateCanceled() {
        updateCanceled = true;
    }

    private void onUpdateInfo(AppUpdateInfo info) {
        // Anything but UPDATE_AVAILABLE, an update already in progress included, is reported as
        // success.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            callback.onSuccess();
        } else if (!appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE)) {
            callback.onError();
        }
    }
}
