// Stand-in for the sign-in SDK's public sign-in screen properties, missing from this checkout. Only the members
// the compiled code reads.
package com.yandex.passport.api

interface PassportLoginProperties {
    val filter: PassportFilter
    val theme: PassportTheme
    val selectedUid: PassportUid?
    val loginHint: String?
    val source: String?
    val isAdditionOnly: Boolean
    val isRegistrationOnly: Boolean
}
