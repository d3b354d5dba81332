// Stand-in for the sign-in SDK's "is this field asked for" values of lite registration, missing from this
// checkout.
package com.yandex.passport.data.models

enum class Necessity {
    REQUIRED,
    OPTIONAL,
    NOT_USED
}
