// Stand-in for androidx GeneratedAdapter: the shape of a generated lifecycle dispatcher.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
