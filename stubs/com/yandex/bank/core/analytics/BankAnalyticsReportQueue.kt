// Stand-in for the bank SDK's analytics report queue (missing from this checkout; named
// bankanalytics.BankAnalyticsReportQueue by AppAnalyticsReporter). Events reported from any thread
// reach the metrica reporter one at a time and in the order they were reported.
package com.yandex.bank.core.analytics

import io.appmetrica.analytics.IReporterYandex

class BankAnalyticsReportQueue {

    private class Report(
        val reporter: IReporterYandex,
        val name: String,
        val params: Map<String, Any>?
    )

    private val pending = ArrayDeque<Report>()
    private var draining = false

    fun report(reporter: IReporterYandex, name: String, params: Map<String, Any>?) {
        synchronized(pending) {
            pending.addLast(Report(reporter, name, params?.let { LinkedHashMap(it) }))
            if (draining) return
            draining = true
        }
        var drained = false
        try {
            while (true) {
                val next = synchronized(pending) {
                    pending.removeFirstOrNull() ?: null.also { draining = false; drained = true }
                } ?: return
                if (next.params == null) {
                    next.reporter.reportEvent(next.name)
                } else {
                    next.reporter.reportEvent(next.name, next.params)
                }
            }
        } finally {
            if (!drained) synchronized(pending) { draining = false }
        }
    }
}
