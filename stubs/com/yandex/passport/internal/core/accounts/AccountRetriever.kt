// Stand-in for the sign-in SDK's reader of the accounts stored on the device, missing from this checkout. This
// project's device store of sign-in accounts is not part of the newer SDK copy: the snapshot holds the accounts
// the SDK was given.
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.AuthAccount

class AccountRetriever(private val accounts: () -> List<AuthAccount> = { emptyList() }) {
    fun getAccounts(): Snapshot = Snapshot(accounts())

    fun retrieve(): Snapshot = getAccounts()

    class Snapshot(val accounts: List<AuthAccount>) {
        fun getAccount(uid: Long): AuthAccount? = accounts.firstOrNull { it.uid.value == uid }

        fun findAccount(record: AccountRecord): AuthAccount? = accounts.firstOrNull { record.isOf(it) }
    }
}
