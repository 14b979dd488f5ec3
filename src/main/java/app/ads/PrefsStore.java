/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each put uses commit,
 * which writes synchronously, so the value is stored by the time the call returns.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;
    public PrefsStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("GANESHA_WHATS_WEB", Context.MODE_PRIVATE);
        // One editor is created here and reused by every put.
        editor = prefs.edit();
    }
    public String getString(String key,String defaultValue) {
        // Returns defaultValue when the key is absent.
        return prefs.getString(key,defaultValue);
    }
    public void putString(String key,String value) {
        editor.putString(key,value);
        editor.commit();
    }
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
