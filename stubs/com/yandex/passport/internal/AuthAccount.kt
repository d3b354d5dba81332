// Stand-in for the sign-in SDK's signed-in account as a screen returns it, missing from this checkout: a device
// account of the SDK (MasterAccount: uid, master token ...) with its account name and the credentials that bind a
// social profile to it.
package com.yandex.passport.internal

import com.yandex.passport.internal.account.MasterAccount

interface AuthAccount : MasterAccount {
    fun getName(): String
    fun getCredentials(): AuthCredentials
}
