// Stand-in for the sign-in SDK's reporter of sign-in screen events, missing from this checkout: events go to
// the analytics front.
package com.yandex.passport.internal.analytics

class AuthEventReporter(private val tracker: AnalyticsTrackerWrapper) {
    fun reportError(event: String, throwable: Throwable) {
        tracker.trackEvent(event, mapOf("error" to throwable.toString()))
    }
}
