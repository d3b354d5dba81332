// Stand-in for the sign-in SDK's reader of the accounts stored on the device, missing from this checkout. This
// project's device store of sign-in accounts is the older SDK copy's: the snapshot holds its accounts, read as the
// newer copy's (StoredAccount).
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.account.StoredAccount
import com.yandex.passport.internal.entities.Uid

class AccountRetriever(private val accounts: () -> List<AuthAccount> = { StoredAccount.all() }) {
    fun getAccounts(): Snapshot = Snapshot(accounts())

    fun retrieve(): Snapshot = getAccounts()

    class Snapshot(val accounts: List<AuthAccount>) {
        fun getAccount(uid: Long): AuthAccount? = accounts.firstOrNull { it.uid.value == uid }

        fun findAccount(record: AccountRecord): AuthAccount? = accounts.firstOrNull { record.isOf(it) }

        fun getAccount(uid: Uid): AuthAccount? = accounts.firstOrNull { it.uid == uid }
    }
}
