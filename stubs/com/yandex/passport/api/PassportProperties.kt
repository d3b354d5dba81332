// Stand-in for the sign-in SDK's public social application binding properties, missing from this checkout.
package com.yandex.passport.api

interface PassportProperties {
    val filter: PassportFilter
    val theme: PassportTheme
    val uid: PassportUid?
    val applicationName: String
    val clientId: String?
}
