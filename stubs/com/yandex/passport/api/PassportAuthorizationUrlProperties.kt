// Stand-in for the sign-in SDK's public "authorized web page" properties, missing from this checkout.
package com.yandex.passport.api

interface PassportAuthorizationUrlProperties {
    val uid: PassportUid
    val returnUrl: String
    val tld: String
    val analyticsParams: Map<String, String>

    interface Builder : PassportAuthorizationUrlProperties {
        override var uid: PassportUid
        override var returnUrl: String
        override var tld: String
        override val analyticsParams: MutableMap<String, String>

        fun uid(uid: PassportUid): Builder
        fun returnUrl(returnUrl: String): Builder
        fun tld(tld: String): Builder
        fun build(): PassportAuthorizationUrlProperties
    }
}
