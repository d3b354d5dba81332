/*
 * A closed, Parcelable set of transfer deeplink targets: stateless objects for fixed destinations,
 * and data classes that carry a bank id or a raw action string.
 */
package com.yandex.bank.feature.transfer.version2.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface TransferDeeplink : Parcelable {

    /**
     * Being sealed, Self lets a when-expression match its three targets with one branch.
     */
    sealed interface Self : TransferDeeplink {
        @Parcelize
        object Transfer : Self

        @Parcelize
        object Topup : Self

        @Parcelize
        object ItemsSheet : Self
    }

    @Parcelize
    object AftTopup : TransferDeeplink

    @Parcelize
    object PhoneTransfer : TransferDeeplink

    @Parcelize
    object RequisitesTransfer : TransferDeeplink

    @Parcelize
    object AllBanks : TransferDeeplink

    @Parcelize
    object Me2MeTopup : TransferDeeplink

    @Parcelize
    data class SelectBank(
        val bankId: String,
    ) : TransferDeeplink

    /**
     * The action string is kept as given, with no parsing here.
     */
    @Parcelize
    data class RawAction(
        val action: String,
    ) : TransferDeeplink
}
