// Stand-in for the bank SDK's transfer recipient (missing from this checkout): whom the transfer
// main screen is opened for. TransferMainAnalyticsInteractor tells the four kinds apart.
package com.yandex.bank.feature.transfer.version2.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface TransferSubject : Parcelable {

    @Parcelize
    data class Phone(val phone: String) : TransferSubject

    @Parcelize
    data class Self(val accountId: String) : TransferSubject

    @Parcelize
    object Requisites : TransferSubject

    @Parcelize
    object MobilePayment : TransferSubject
}
