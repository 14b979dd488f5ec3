/*
 * Routes lifecycle events to AppOpenManager: ON_START calls its onStart, while the any-event pass
 * and all other events do nothing.
 */
package com.jaldevex.whatsweb.statussaver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager manager;

    AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int callType = 1;
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, the call goes ahead only when the logger approves it for this
            // method name.
            if (!hasLogger || logger.approveCall("onStart", callType)) {
                manager.onStart();
            }
        }
    }
}
