// Stand-in for the analytics service's reporter (AppMetrica is the maker's and not in this
// checkout): keeps the events and errors the bank SDK reports, in order, in memory.
package com.yandex.bank.sdk.api

import io.appmetrica.analytics.IReporterYandex
import java.util.Collections

class RecordingMetricaReporter : IReporterYandex {

    val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    override fun reportEvent(eventName: String) {
        events.add(eventName)
    }

    override fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
        events.add(eventName)
    }

    override fun reportError(message: String, error: Throwable?) {
        events.add(message)
    }
}
