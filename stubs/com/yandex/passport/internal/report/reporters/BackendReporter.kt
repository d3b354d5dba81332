// Stand-in for the sign-in SDK's backend reporter (com.yandex.passport.internal.report.reporters.BackendReporter),
// missing from this checkout: a backend request that fails is reported, with its path and error, through the SDK's
// analytics front.
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper

class BackendReporter(private val analyticsTracker: AnalyticsTrackerWrapper) {
    fun reportRequestFailed(path: String, error: Throwable) {
        analyticsTracker.trackErrorEvent(
            "backend.request.failed",
            mapOf("path" to path, "error" to (error.message ?: error.javaClass.name))
        )
    }
}
