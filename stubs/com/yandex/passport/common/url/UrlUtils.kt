// Stand-in for the sign-in SDK's URL value and checks, missing from this checkout.
package com.yandex.passport.common.url

import java.net.URI
import java.net.URISyntaxException

@JvmInline
value class UrlUtils(val urlString: String) {

    /** A URL with a scheme and a host. */
    fun isValid(): Boolean = isAbsolute(urlString)

    companion object {
        fun parse(url: String): UrlUtils = UrlUtils(url.trim())

        fun isAbsolute(url: String): Boolean = try {
            val uri = URI(url.trim())
            uri.scheme != null && !uri.host.isNullOrEmpty()
        } catch (e: URISyntaxException) {
            false
        }
    }
}
