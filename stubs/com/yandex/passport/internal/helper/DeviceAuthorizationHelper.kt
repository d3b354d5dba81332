// Stand-in for the sign-in SDK's "authorize another device's sign-in track" call, missing from this checkout. The call
// is the older SDK copy's built step (AccountAuthorizer.submitTrack: the stored account's master token sent with the
// track to the sign-in server that passport.backend.url names); a token the server rejects is this copy's
// InvalidTokenException, on which the screen has the account sign in again.
package com.yandex.passport.internal.helper

import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.network.exception.InvalidTokenException
import com.yandex.strannik.internal.Uid
import com.yandex.strannik.internal.di.ComponentHolder
import com.yandex.strannik.internal.di.component.DaggerAppComponent
import com.yandex.strannik.internal.k.error.ApiNetworkException

class DeviceAuthorizationHelper {
    @Throws(Exception::class)
    fun sendAuthToTrack(account: AccountRecord, trackId: String) {
        val authorizer = (ComponentHolder.getComponent() as DaggerAppComponent).accountAuthorizerProvider.get()
        try {
            authorizer.submitTrack(Uid.of(com.yandex.strannik.internal.Environment.from(account.environment.id), account.value), trackId)
        } catch (e: ApiNetworkException) {
            throw InvalidTokenException("master token of ${account.uid} is not accepted")
        }
    }
}
