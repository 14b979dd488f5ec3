// Stand-in for androidx MultiDexApplication: a plain Application (MultiDex.install is a no-op).
// A new Application instance is a new process, so the process lifecycle starts over here, as the
// real one is set up when the process starts.
package androidx.multidex;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

public class MultiDexApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ProcessLifecycleOwner.processStarted();
    }
}
