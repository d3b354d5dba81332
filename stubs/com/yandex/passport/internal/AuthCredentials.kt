// Stand-in for the sign-in SDK's credentials of a signed-in account used to bind a social profile, missing
// from this checkout.
package com.yandex.passport.internal

data class AuthCredentials(val masterTokenValue: String)
