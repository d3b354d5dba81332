// Stand-in for the analytics service's reporter (AppMetrica is the maker's and not in this
// checkout): hands the events and errors the bank SDK reports, in order, to the analytics stand-in's
// store (com.yandex.metrica.ReportedEvents, kinds "appmetrica_*", no API key: the host gives none).
package com.yandex.bank.sdk.api

import com.yandex.metrica.ReportedEvents
import io.appmetrica.analytics.IReporterYandex

class RecordingMetricaReporter : IReporterYandex {

    override fun reportEvent(eventName: String) {
        ReportedEvents.add(null, "appmetrica_event", eventName, null, null, null)
    }

    override fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
        ReportedEvents.add(null, "appmetrica_event", eventName, null, attributes, null)
    }

    override fun reportError(message: String, error: Throwable?) {
        ReportedEvents.add(null, "appmetrica_error", message, null, null, error)
    }
}
