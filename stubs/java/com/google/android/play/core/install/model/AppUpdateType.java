// Stands in for the Play Core in-app update types (com.google.android.play.core.install.model).
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    /** Full-screen update flow the user goes through before using the app again. */
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
