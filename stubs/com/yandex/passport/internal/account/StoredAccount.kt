// Stand-in for the sign-in SDK's account stored on the device (the newer copy's MasterAccount/AuthAccount, whose own
// implementations are missing from this checkout). This project's device store of sign-in accounts is the older SDK
// copy's (com.yandex.strannik: its AccountsRetriever, which the app's sign-in fills), so a stored account is read
// through that copy's AccountInfo. What that store does not keep (creation, update and last sign-in times, the
// account's partitions, last name, birthday, a disabled mark) is absent: times read 0, partitions are none.
package com.yandex.passport.internal.account

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportPrimaryAccountInfo
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.AuthCredentials
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.strannik.internal.AccountInfo
import com.yandex.strannik.internal.di.ComponentHolder

class StoredAccount(@JvmField val stored: AccountInfo) : AuthAccount {
    override val uid: Uid = Uid(Environment.from(stored.uid.environment.id), stored.uid.value)

    override val masterToken: MasterToken = MasterToken.fromString(stored.masterToken?.value)

    override val accountRow: AccountRow
        get() = AccountRow(stored.name, masterToken.getValue(), uid.value.toString())

    override val androidAccount: Account get() = stored.account
    override val avatarUrl: String? get() = stored.avatarUrl
    override val isAvatarEmpty: Boolean get() = stored.isAvatarEmpty
    override val creationTimestamp: Long get() = 0L
    override val deviceId: String get() = stored.login ?: stored.name
    override val displayName: String get() = stored.primaryDisplayName
    override val firstName: String? get() = stored.firstName
    override val lastName: String? get() = null
    override val birthday: String? get() = null
    override val defaultEmail: String? get() = stored.nativeDefaultEmail
    override val normalizedLogin: String? get() = stored.login
    override val displayLogin: String? get() = stored.displayLogin
    override val primaryAlias: String? get() = stored.legacyAccountType
    override val secondaryDisplayName: String? get() = stored.secondaryDisplayName
    override val publicName: String get() = stored.primaryDisplayName
    override val isAuthorized: Boolean get() = !masterToken.isInvalid()
    override val isDisabled: Boolean get() = false
    override val isRefreshable: Boolean get() = !masterToken.isInvalid()
    override val lastAuthTimestamp: Long get() = 0L
    override val loginProperties: PassportLoginProperties
        get() = LoginProperties(Filter(uid.environment, null), selectedUid = uid, loginHint = stored.login)
    override val partitions: Partitions get() = Partitions(emptyList())
    override val passportAccount: PassportAccountImpl
        get() = PassportAccountImpl(uid, stored.primaryDisplayName, stored.avatarUrl)
    override val primaryAccountInfo: PassportPrimaryAccountInfo get() = PrimaryInfo(stored.primaryDisplayName, stored.avatarUrl)
    override val socialProviderCode: String? get() = stored.socialProviderCode
    override val stash: Stash
        get() = Stash(com.yandex.strannik.internal.Stash.allCells
            .mapNotNull { cell -> stored.stash.getValue(cell)?.let { cell to it } }.toMap())
    override val type: Int get() = stored.primaryAliasType
    override val updateTimestamp: Long get() = 0L
    override val login: String? get() = stored.login

    override fun getName(): String = stored.name

    override fun getCredentials(): AuthCredentials = AuthCredentials(masterToken.requireValue())

    override fun equals(other: Any?): Boolean = other is StoredAccount && other.stored == stored

    override fun hashCode(): Int = stored.hashCode()

    override fun toString(): String = "StoredAccount{uid=$uid, name=${stored.name}}"

    /** Parcelled by its uid, read back from the device store. */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
    }

    private data class PrimaryInfo(val displayName: String, val avatarUrl: String?) : PassportPrimaryAccountInfo

    companion object {
        /** The accounts the device holds (the older SDK copy's store), as the newer copy's accounts. */
        @JvmStatic
        fun all(): List<StoredAccount> {
            if (!ComponentHolder.isInitialized()) {
                return emptyList()
            }
            return ComponentHolder.getComponent().getAccountsSaver().retrieve().getAccounts().map { StoredAccount(it) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StoredAccount> = object : Parcelable.Creator<StoredAccount> {
            override fun createFromParcel(source: Parcel): StoredAccount {
                val uid = Uid.CREATOR.createFromParcel(source)
                return checkNotNull(all().firstOrNull { it.uid == uid }) { "no account $uid on the device" }
            }

            override fun newArray(size: Int): Array<StoredAccount?> = arrayOfNulls(size)
        }
    }
}
