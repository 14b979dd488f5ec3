// Stand-in for AppCompat's AppCompatActivity: a framework Activity with a support fragment manager
// that reports its start and stop to the process lifecycle.
package androidx.appcompat.app;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppCompatActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // A new wrapper each call; AppCompat keeps one manager.
        return new FragmentManager(getFragmentManager());
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.activityStopped();
    }
}
