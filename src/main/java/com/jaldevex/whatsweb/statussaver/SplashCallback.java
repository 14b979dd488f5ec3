/*
 * Callback contract with one method for success and one for error.
 */
package com.jaldevex.whatsweb.statussaver;

public interface SplashCallback {
    void onSuccess();
    void onError();
}
