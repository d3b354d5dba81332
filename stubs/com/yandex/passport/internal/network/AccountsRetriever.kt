// Stand-in for the sign-in SDK's reader of the accounts stored on the device, missing from this checkout. This
// project's device store of sign-in accounts is the older SDK copy's; the newer copy's accounts (MasterAccount) are
// the ones the SDK was given.
package com.yandex.passport.internal.network

import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.Uid

class AccountsRetriever(private val accounts: () -> List<MasterAccount> = { emptyList() }) {
    fun retrieve(): MasterAccounts = MasterAccounts(accounts())

    class MasterAccounts(val accounts: List<MasterAccount>) {
        fun getMasterAccount(uid: Uid): MasterAccount? = accounts.firstOrNull { it.uid == uid }
    }
}
