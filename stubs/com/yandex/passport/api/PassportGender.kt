// Stand-in for the sign-in SDK's public gender values, missing from this checkout.
package com.yandex.passport.api

enum class PassportGender {
    MALE,
    FEMALE
}
