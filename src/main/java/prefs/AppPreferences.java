package prefs;

import android.content.Context;

import app.ads.PrefsStore;

/**
 * The app's one preferences store, under the name this part of the code uses.
 */
public class AppPreferences extends PrefsStore {
    public AppPreferences(Context context) {
        // Adds nothing; every key lives in the one PrefsStore.
        super(context);
    }
}
