// Stand-in for the sign-in SDK's reader of the accounts stored on the device, missing from this checkout. This
// project's device store of sign-in accounts is the older SDK copy's: its accounts are read as the newer copy's
// (StoredAccount).
package com.yandex.passport.internal.network

import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.account.StoredAccount
import com.yandex.passport.internal.entities.Uid

class AccountsRetriever(private val accounts: () -> List<MasterAccount> = { StoredAccount.all() }) {
    fun retrieve(): MasterAccounts = MasterAccounts(accounts())

    class MasterAccounts(val accounts: List<MasterAccount>) {
        fun getMasterAccount(uid: Uid): MasterAccount? = accounts.firstOrNull { it.uid == uid }
    }
}
