// Stand-in for the sign-in SDK's analytics front (com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper),
// missing from this checkout: every event gets the parameters of the registered injectors and goes to the
// analytics reporter.
package com.yandex.passport.internal.analytics

import com.yandex.metrica.IReporterInternal

class AnalyticsTrackerWrapper(private val reporter: IReporterInternal) {
    private val paramsInjectors = mutableListOf<(MutableMap<String, String?>) -> Unit>()

    fun addParamsInjector(injector: (MutableMap<String, String?>) -> Unit) {
        synchronized(paramsInjectors) { paramsInjectors.add(injector) }
    }

    fun removeParamsInjector(injector: (MutableMap<String, String?>) -> Unit) {
        synchronized(paramsInjectors) { paramsInjectors.remove(injector) }
    }

    fun trackEvent(event: String, params: Map<String, String?>) {
        val all = LinkedHashMap(params)
        synchronized(paramsInjectors) { paramsInjectors.forEach { it(all) } }
        reporter.reportEvent(event, all.filterValues { it != null }.mapValues { it.value as Any })
    }

    /** An error event goes through the same path as any other; the map says what failed. */
    fun trackErrorEvent(event: String, params: Map<String, String?>) {
        trackEvent(event, params)
    }

    fun report(event: AuthEvent, params: Map<String, String>) {
        trackEvent(event.eventName, params)
    }

    fun reportEvent(event: String, params: Map<String, String>) {
        trackEvent(event, params)
    }
}
