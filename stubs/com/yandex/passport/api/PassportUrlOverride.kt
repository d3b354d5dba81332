// Stand-in for the sign-in SDK's public server address overrides, missing from this checkout.
package com.yandex.passport.api

interface PassportUrlOverride {
    fun getOverrides(): Map<Pair<PassportUrlEndpoint, PassportEnvironment>, String>
}
