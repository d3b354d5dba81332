// Stand-in for the sign-in SDK's public "account needs signing in again" properties, missing from this
// checkout.
package com.yandex.passport.api

interface PassportAccountNotAuthorizedProperties {
    val uid: PassportUid
    val theme: PassportTheme
    val message: String?
    val loginProperties: PassportLoginProperties
}
