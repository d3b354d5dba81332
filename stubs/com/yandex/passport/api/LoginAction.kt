// Stand-in for the sign-in SDK's public "how the user signed in" values, missing from this checkout.
package com.yandex.passport.api

enum class LoginAction {
    EMPTY,
    PASSWORD,
    SMS,
    SOCIAL,
    CAROUSEL,
    REGISTRATION
}
