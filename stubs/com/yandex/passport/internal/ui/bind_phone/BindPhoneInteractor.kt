// Stand-in for the sign-in SDK's phone binding calls to its server, missing from this checkout. Requesting a code
// is the older SDK copy's step (its BindPhoneInteractor.bindPhone): the number is submitted to the sign-in server
// with the master token of the account stored on the device, on the result's track; a rejected token is dropped.
// The SMS step confirms its code through the back-end client of the account's environment and drops a token the
// server rejects.
package com.yandex.passport.internal.ui.bind_phone

import com.yandex.passport.internal.core.accounts.AccountRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.exception.InvalidTokenException
import com.yandex.passport.internal.network.exception.TokenException
import java.util.concurrent.TimeUnit

class BindPhoneInteractor(
    @JvmField val clientChooser: ClientChooser,
    @JvmField val accountsRetriever: AccountRetriever,
    @JvmField val accountsUpdater: AccountsUpdater
) {
    /** The result of the server's bind track: its track id, the number as the server reads it and the account's token. */
    @Throws(Exception::class)
    fun requestCode(result: BindPhoneResult, countryCode: String, phoneNumber: String): BindPhoneResult {
        val uid = result.properties.uid
        val account = accountsRetriever.retrieve().getAccount(uid) ?: throw Exception("account.not_found")
        val token = account.getCredentials()
        val answer = try {
            clientChooser.getClient(uid.environment).bindPhone(token, result.trackId, phoneNumber, countryCode)
        } catch (e: InvalidTokenException) {
            accountsUpdater.dropToken(account)
            throw TokenException("oauth_token.invalid")
        }
        return BindPhoneResult(
            answer.getString("track_id"),
            answer.getJSONObject("number").getString("international"),
            TimeUnit.SECONDS.toMillis(answer.optLong("deny_resend_until")),
            result.properties,
            countryCode,
            token
        )
    }
}
