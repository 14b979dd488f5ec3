// Stand-in for androidx DefaultLifecycleObserver; a, b and e are the short names of three of its
// other callbacks (create, resume, pause). All do nothing by default.
package androidx.lifecycle;

public interface DefaultLifecycleObserver extends LifecycleObserver {
    default void a(LifecycleOwner owner) {}

    default void b(LifecycleOwner owner) {}

    default void e(LifecycleOwner owner) {}

    default void onStart(LifecycleOwner owner) {}

    default void onStop(LifecycleOwner owner) {}

    default void onDestroy(LifecycleOwner owner) {}
}
