package storage;

import android.content.Context;

import app.ads.PrefsStore;

/**
 * The app's one preferences store, under the name this part of the code uses.
 */
public class IntStore extends PrefsStore {
    /**
     * Adds nothing to PrefsStore; every read and write goes through the parent class.
     */
    public IntStore(Context context) {
        super(context);
    }
}
