// Stand-in for the sign-in SDK's public account id (environment and number), missing from this checkout.
package com.yandex.passport.api

interface PassportUid {
    val environment: PassportEnvironment
    val value: Long
}
