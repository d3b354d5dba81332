// Stand-in for the sign-in SDK's "is this field asked for" values of lite registration, missing from this
// checkout. Only the values a file names: REQUIRED (the lite track's test) and NOT_USED (LiteDataNecessity.UNUSED).
package com.yandex.passport.data.models

enum class Necessity {
    REQUIRED,
    NOT_USED
}
