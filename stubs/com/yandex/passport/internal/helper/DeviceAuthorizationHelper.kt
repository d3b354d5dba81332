// Stand-in for the sign-in SDK's "authorize another device's sign-in track" call, missing from this checkout.
// The sign-in server is not part of this project: every call fails as the server being unreachable.
package com.yandex.passport.internal.helper

import com.yandex.passport.internal.AccountRecord
import java.io.IOException

class DeviceAuthorizationHelper {
    @Throws(IOException::class)
    fun sendAuthToTrack(account: AccountRecord, trackId: String) {
        throw IOException("sign-in server is not available (account ${account.uid}, track $trackId)")
    }
}
