// Stand-in for the sign-in SDK's backend address resolver (com.yandex.passport.internal.network.RequestCreator),
// missing from this checkout: every environment's backend is the one the setting passport.backend.url names (the
// sign-in server stand-in sets it to itself on 127.0.0.1).
package com.yandex.passport.internal.network

import com.yandex.passport.internal.Environment

class RequestCreator {
    class BackendUrls(val baseUrl: String) {
        val url: String get() = baseUrl
    }

    fun getBackendUrls(environment: Environment): BackendUrls {
        val baseUrl = System.getProperty(BACKEND_URL_SETTING)
            ?: throw IllegalStateException("no backend address for $environment: $BACKEND_URL_SETTING is not set")
        return BackendUrls(baseUrl)
    }

    fun create(environment: Environment): BackendUrls = getBackendUrls(environment)

    /** The newer data layer's form; the location (a region id) does not change the address. */
    fun createUrl(environment: Environment, locationId: Long): BackendUrls = getBackendUrls(environment)

    fun resolveUrl(environment: Environment, locationId: Long): BackendUrls = getBackendUrls(environment)

    companion object {
        const val BACKEND_URL_SETTING = "passport.backend.url"
    }
}
