// Stand-in for the sign-in SDK's public automatic sign-in properties, missing from this checkout.
package com.yandex.passport.api

interface PassportAutoLoginProperties {
    val filter: PassportFilter
    val theme: PassportTheme
    val mode: PassportAutoLoginMode
    val message: String?
}

enum class PassportAutoLoginMode {
    ONE_OR_MORE_ACCOUNT,
    EXACTLY_ONE_ACCOUNT
}
