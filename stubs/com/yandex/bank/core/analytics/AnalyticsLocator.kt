// Stand-in for the bank SDK's analytics locator (missing from this checkout;
// analytics.AnalyticsLocator to LaunchBrowserActivity): lets code that the SDK's component does not
// construct (activities started by the system) reach the reporter of the running SDK component.
package com.yandex.bank.core.analytics

object AnalyticsLocator {

    fun interface Provider {
        fun getReporter(): AppAnalyticsReporter
    }

    @Volatile
    private var provider: Provider? = null

    fun getProvider(): Provider? = provider

    fun setProvider(provider: Provider?) {
        this.provider = provider
    }
}
