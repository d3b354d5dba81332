// Stand-in for the sign-in SDK's public log-out screen properties, missing from this checkout.
package com.yandex.passport.api

interface PassportLogoutProperties {
    val uid: PassportUid
    val theme: PassportTheme
    val source: String?
    val isWhiteLabel: Boolean
    val canLogoutOnDevice: Boolean
    val progressProperties: PassportProgressProperties
    val headers: Map<String, String>

    interface Builder : PassportLogoutProperties {
        override var uid: PassportUid
        override var theme: PassportTheme
        override var source: String?
        override var isWhiteLabel: Boolean
        override var canLogoutOnDevice: Boolean
        override var progressProperties: PassportProgressProperties
        override var headers: Map<String, String>
    }
}
