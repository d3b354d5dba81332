/*
 * Forwards lifecycle events from a LifecycleOwner to a DomikStatefulReporter: ON_CREATE runs its
 * onCreate, ON_DESTROY runs its onDestroy, and every other event does nothing.
 */
package com.yandex.passport.internal.analytics;

import androidx.lifecycle.MethodCallsLogger;

public class DomikStatefulReporter_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
    public final DomikStatefulReporter reporter;

    public DomikStatefulReporter_LifecycleAdapter(DomikStatefulReporter receiver) {
        this.reporter = receiver;
    }

    @Override
    public void callMethods(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogs = logger != null;
        // The onAny pass is skipped because only specific events are routed here.
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            // When a logger is present, approveCall stops the same method from running twice for
            // one event. With a null logger the call always runs.
            if (!hasLogs || logger.approveCall("onCreate", 1)) {
                this.reporter.onCreate();
            }
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            if (!hasLogs || logger.approveCall("onDestroy", 1)) {
                this.reporter.onDestroy();
            }
            return;
        }
    }
}
