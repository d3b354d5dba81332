// Stand-in for the bank SDK's event tracker (missing from this checkout; its callers named it
// tracking.EventTracker, tracker.EventTracker, eventtracking.EventTracker and tracker.AnalyticsTracker).
// Written from its callers in AppAnalyticsReporter: every event, with or without parameters, goes
// through the report queue to the metrica reporter.
package com.yandex.bank.core.analytics

import io.appmetrica.analytics.IReporterYandex

class EventTracker(
    private val reporter: IReporterYandex,
    private val queue: BankAnalyticsReportQueue
) {

    init {
        current = this
    }

    fun reportEvent(name: String, params: Map<String, Any>) {
        queue.report(reporter, name, params)
    }

    fun reportEvent(name: String) {
        queue.report(reporter, name, null)
    }

    fun reportSimpleEvent(name: String) {
        reportEvent(name)
    }

    fun track(name: String, params: Map<String, Any>) {
        reportEvent(name, params)
    }

    fun track(name: String) {
        reportEvent(name)
    }

    // typed events sent from places that hold no tracker go through the last tracker made
    companion object {
        @Volatile
        private var current: EventTracker? = null

        fun track(event: TrackedEvent) {
            current?.reportEvent(event.name, event.params)
        }
    }
}
