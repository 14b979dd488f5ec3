package coins;

import android.content.Context;

import app.ads.PrefsStore;

/**
 * The app's one preferences store, under the name this part of the code uses.
 */
public class CoinPrefs extends PrefsStore {
    /**
     * Adds nothing; every read and write goes through PrefsStore.
     */
    public CoinPrefs(Context context) {
        super(context);
    }
}
