// Stand-in for androidx ProcessLifecycleOwner: the process is CREATED until an activity starts and
// STARTED while at least one is started (AppCompatActivity reports starts and stops). Its
// DefaultLifecycleObserver observers are told onStart/onStop on each move.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final List<DefaultLifecycleObserver> observers = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    private int started;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Only these observers are kept here; androidx accepts any.
            if (!(observer instanceof DefaultLifecycleObserver)) return;
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            observers.add(o);
            if (state == State.STARTED) o.onStart(INSTANCE);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** A new process: nothing started, no observers (the real owner is set up at process start). */
    public static void processStarted() {
        INSTANCE.started = 0;
        INSTANCE.state = Lifecycle.State.CREATED;
        INSTANCE.observers.clear();
    }

    public static void activityStarted() {
        if (INSTANCE.started++ == 0) INSTANCE.moveTo(Lifecycle.State.STARTED);
    }

    public static void activityStopped() {
        // Stops at once here; androidx delays the stop briefly.
        if (INSTANCE.started > 0 && --INSTANCE.started == 0) INSTANCE.moveTo(Lifecycle.State.CREATED);
    }

    private void moveTo(Lifecycle.State next) {
        state = next;
        for (DefaultLifecycleObserver o : new ArrayList<>(observers)) {
            if (next == Lifecycle.State.STARTED) o.onStart(this);
            else o.onStop(this);
        }
    }
}
