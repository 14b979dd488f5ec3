package app.onboarding;

import android.content.Context;

import app.ads.PrefsStore;

/**
 * Remembers whether the intro pager still has to be shown, in the app's one preferences store.
 */
public class IntroPrefs extends PrefsStore {
    public IntroPrefs(Context context) {
        super(context);
    }

    public void setFirstTimeLaunch(boolean firstTime) {
        // Written under the key "firstTimeLaunch"; whatever reads the flag must use the same key.
        putBoolean("firstTimeLaunch", firstTime);
    }
}
