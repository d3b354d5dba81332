// Stand-in for the sign-in SDK's public turbo-auth parameters type, missing from this checkout.
package com.yandex.passport.api

interface PassportTurboAuthParams {
    val phoneNumber: String?
    val email: String?
    val firstName: String?
    val lastName: String?
}
