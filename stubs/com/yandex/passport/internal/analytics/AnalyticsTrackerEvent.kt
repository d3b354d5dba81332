// Stand-in for the sign-in SDK's analytics event names of the tracker, missing from this checkout. Only the
// events the compiled code reports.
package com.yandex.passport.internal.analytics

open class AnalyticsTrackerEvent(val event: String) {
    object Domik {
        val ERROR = AnalyticsTrackerEvent("domik.error")
    }
}
