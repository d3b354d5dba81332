/*
 * Describes one account stored on the device: profile fields, tokens, timestamps, a numeric type
 * code and login settings, plus a few derived checks. The nested bundler moves accounts into and
 * out of Android Bundles. A single account is stored under "master-account" and a list under
 * "master-accounts". Each read uses the typed Parcelable lookup on API 33 and later and the
 * deprecated untyped one below that.
 */
package com.yandex.passport.internal.account

import android.accounts.Account
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportPrimaryAccountInfo
import com.yandex.passport.api.PassportSocialId
import com.yandex.passport.common.account.AccountBase
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountRow
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.stash.Stash

/**
 * Holds all the information about one of Passport Accounts on the device.
 * It also holds [MasterToken], [Stash], and [AccountRow] inside.
 */
interface MasterAccount : AccountBase, Parcelable {

    val accountRow: AccountRow

    val androidAccount: Account

    val avatarUrl: String?

    /** Whether the avatar is the service's empty default picture (the account's user info says so). */
    val isAvatarEmpty: Boolean

    val creationTimestamp: Long

    val deviceId: String

    val displayName: String

    val firstName: String?

    val lastName: String?

    val birthday: String?

    val defaultEmail: String?

    val normalizedLogin: String?

    val displayLogin: String?

    val primaryAlias: String?

    val secondaryDisplayName: String?

    val publicName: String

    val isAuthorized: Boolean

    val isDisabled: Boolean

    val isRefreshable: Boolean

    val lastAuthTimestamp: Long

    val loginProperties: PassportLoginProperties

    val masterToken: MasterToken

    val partitions: Partitions

    val passportAccount: PassportAccountImpl

    val primaryAccountInfo: PassportPrimaryAccountInfo

    val socialProviderCode: String?

    val stash: Stash

    val type: Int

    val uid: Uid

    val updateTimestamp: Long

    val login: String?

    val socialConfiguration: PassportSocialId?
        get() = socialProviderCode?.let { SocialConfiguration.fromProviderCode(it) }

    // Checks of the account type code
    val isAccountType12: Boolean
        get() = type == 12

    /**
     * Like the other type checks, this compares type with one fixed code, so at most one of them
     * is true for a given account.
     */
    val isAccountType7: Boolean
        get() = type == 7

    val isAccountType10: Boolean
        get() = type == 10

    val isAccountType1: Boolean
        get() = type == 1

    val isAccountType6: Boolean
        get() = type == 6

    /**
     * Each writer has a reader using the same key: toBundle1 pairs with fromBundle and
     * findInBundle1, and listToBundle pairs with listFromBundle. Renaming a key on one side only
     * makes the read fail.
     */
    object MasterAccountBundler {
        fun fromBundle(bundle: Bundle): MasterAccount {
            // If the key is absent or holds no readable value, checkNotNull throws
            // IllegalStateException with the given message instead of returning null.
            return checkNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(bundle, "master-account", MasterAccount::class.java)
            } else {
                @Suppress("DEPRECATION")
                (bundle.getParcelable<MasterAccount>("master-account"))
            }) { "can't get required parcelable master-account" }
        }

        /**
         * Same version split as fromBundle; it throws when "master-accounts" is missing rather
         * than returning an empty list.
         */
        fun listFromBundle(bundle: Bundle): List<MasterAccount> {
            return checkNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("master-accounts", MasterAccount::class.java)
            } else {
                @Suppress("DEPRECATION")
                (bundle.getParcelableArrayList<MasterAccount>("master-accounts"))
            }) { "can't get required parcelable array list master-accounts" }
        }

        /**
         * Only tests that the key exists, so a present key holding null still reaches fromBundle
         * and throws.
         */
        fun findInBundle1(bundle: Bundle): MasterAccount? {
            return if (bundle.containsKey("master-account")) {
                fromBundle(bundle)
            } else {
                null
            }
        }

        fun toBundle1(masterAccount: MasterAccount): Bundle {
            return bundleOf("master-account" to masterAccount)
        }

        fun listToBundle(masterAccounts: List<MasterAccount>): Bundle {
            // Copies the list into a new ArrayList, the type that listFromBundle reads back with
            // getParcelableArrayList.
            return bundleOf("master-accounts" to ArrayList(masterAccounts))
        }
    }
}
