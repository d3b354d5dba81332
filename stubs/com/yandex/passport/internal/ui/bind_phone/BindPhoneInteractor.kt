// Stand-in for the sign-in SDK's phone binding calls to its server, missing from this checkout. The sign-in
// server is not part of this project: every request fails as the server being unreachable.
package com.yandex.passport.internal.ui.bind_phone

import java.io.IOException

class BindPhoneInteractor {
    @Throws(IOException::class)
    fun requestCode(result: BindPhoneResult, countryCode: String, phoneNumber: String): BindPhoneResult =
        throw IOException("sign-in server is not available (track ${result.trackId}, $countryCode)")
}
