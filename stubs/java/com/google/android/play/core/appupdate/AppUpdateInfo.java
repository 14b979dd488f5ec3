// Stands in for the Play Core in-app update info (com.google.android.play.core.appupdate): what the
// store says about an update for this app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** One of the {@link UpdateAvailability} values. */
    public int updateAvailability() {
        return updateAvailability;
    }
}
