// Stand-in for androidx LifecycleObserver (a marker type).
package androidx.lifecycle;

public interface LifecycleObserver {
}
