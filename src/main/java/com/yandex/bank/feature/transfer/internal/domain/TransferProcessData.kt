/*
 * Carries the data for one money transfer as ScreenParams: the required TransferArguments plus
 * optional details such as amount, offer, comment, bank, recipient and result header, each null
 * until set. Parcelize lets the whole object be written to and restored from an Android Parcel.
 */
package com.yandex.bank.feature.transfer.internal.domain

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity
import com.yandex.bank.core.transfer.utils.domain.entities.ResultScreenHeader
import com.yandex.bank.feature.transfer.api.TransferArguments
import com.yandex.bank.feature.transfer.api.entities.TransferInfo
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TransferProcessData(
    val transferArguments: TransferArguments,
    val transferInfo: TransferInfo? = null,
    val offerId: String? = null,
    val transferringAmount: BigDecimal? = null,
    val comment: String? = null,
    val bank: BankEntity? = null,
    val recipientName: String? = null,
    val phoneNumber: String? = null,
    val resultScreenHeader: ResultScreenHeader? = null,
) : ScreenParams {
    companion object {
        /**
         * Every other field keeps its null default here.
         */
        fun empty(): TransferProcessData = TransferProcessData(TransferArguments(null))
    }
}
