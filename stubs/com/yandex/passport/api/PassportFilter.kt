// Stand-in for the sign-in SDK's public account filter, missing from this checkout.
package com.yandex.passport.api

interface PassportFilter {
    val primaryEnvironment: PassportEnvironment
    val secondaryTeamEnvironment: PassportEnvironment?
}
