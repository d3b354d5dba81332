/*
 * Contract for tracking events by token, tagged with a production or development environment.
 */
package com.yandex.bank.sdk.api

interface AdjustEventsHelper {

    enum class AdjustEnvironment {
        PROD,
        DEV,
    }

    val environment: AdjustEnvironment

    fun trackEvent(eventToken: String?)

}
