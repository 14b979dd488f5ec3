// Stand-in for androidx Lifecycle: observers, the current state, events and states.
package androidx.lifecycle;

public abstract class Lifecycle {
    /**
     * Far fewer events and states than in androidx.
     */
    public enum Event { ON_START }

    public enum State {
        CREATED, STARTED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public abstract void addObserver(LifecycleObserver observer);

    public abstract State getCurrentState();
}
