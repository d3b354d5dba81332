// Stand-in for the AppMetrica SDK's reporter interface (the analytics service is the maker's and not
// in this checkout): the members the bank SDK calls.
package io.appmetrica.analytics

interface IReporterYandex {

    fun reportEvent(eventName: String)

    fun reportEvent(eventName: String, attributes: Map<String, Any?>?)
}
