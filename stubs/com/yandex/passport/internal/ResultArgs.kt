// Stand-in for the sign-in SDK's sign-in result arguments, missing from this checkout: the account the router
// returned. The router of this project is the older SDK copy's RouterActivity, whose result is that copy's
// LoginResult bundle (the account's environment and uid) with the account's name under AccountManager's key.
package com.yandex.passport.internal

import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.strannik.internal.LoginResult

class ResultArgs(@JvmField val uid: AccountRecord) {
    companion object {
        /** Throws when the bundle holds no sign-in result. */
        fun from(bundle: Bundle?): ResultArgs {
            val result = LoginResult.fromBundle(bundle)
            return ResultArgs(
                AccountRecord(
                    result.uid.value,
                    Environment.from(result.uid.environment.integerValue),
                    bundle?.getString(AccountManager.KEY_ACCOUNT_NAME)
                )
            )
        }
    }
}
