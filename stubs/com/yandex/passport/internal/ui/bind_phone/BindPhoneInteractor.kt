// Stand-in for the sign-in SDK's phone binding calls to its server, missing from this checkout. Requesting a code
// is not part of this project's sign-in server: that request fails as the server being unreachable. The SMS step
// confirms its code through the back-end client of the account's environment and drops a token the server rejects.
package com.yandex.passport.internal.ui.bind_phone

import com.yandex.passport.internal.core.accounts.AccountRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.network.client.ClientChooser
import java.io.IOException

class BindPhoneInteractor(
    @JvmField val clientChooser: ClientChooser,
    @JvmField val accountsRetriever: AccountRetriever,
    @JvmField val accountsUpdater: AccountsUpdater
) {
    @Throws(IOException::class)
    fun requestCode(result: BindPhoneResult, countryCode: String, phoneNumber: String): BindPhoneResult =
        throw IOException("sign-in server is not available (track ${result.trackId}, $countryCode)")
}
