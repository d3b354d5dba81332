/*
 * Relays ON_CREATE and ON_DESTROY from a LifecycleOwner to the matching onCreate and onDestroy
 * methods of a LifecycleObserverEventReporter, and ignores all other events.
 */
package com.yandex.passport.internal.analytics;

import androidx.lifecycle.MethodCallsLogger;

public class LifecycleObserverEventReporter_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
    public final LifecycleObserverEventReporter eventReporter;

    public LifecycleObserverEventReporter_LifecycleAdapter(LifecycleObserverEventReporter receiver) {
        this.eventReporter = receiver;
    }

    @Override
    public void callMethods(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogs = logger != null;
        // The onAny pass returns at once, so only the two specific events reach the reporter.
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            // A non-null logger's approveCall prevents a duplicate onCreate for the same event.
            // Without a logger the call happens unconditionally.
            if (!hasLogs || logger.approveCall("onCreate", 1)) {
                this.eventReporter.onCreate();
            }
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            if (!hasLogs || logger.approveCall("onDestroy", 1)) {
                this.eventReporter.onDestroy();
            }
            return;
        }
    }
}
