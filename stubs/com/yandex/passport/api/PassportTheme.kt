// Stand-in for the sign-in SDK's public screen themes, missing from this checkout.
package com.yandex.passport.api

enum class PassportTheme {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
    LIGHT_CUSTOM,
    DARK_CUSTOM
}
