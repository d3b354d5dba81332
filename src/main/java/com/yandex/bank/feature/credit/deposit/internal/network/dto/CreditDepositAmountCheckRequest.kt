/*
 * Moshi request body sent by checkAmount: agreement ID and credit type are required strings, while
 * amount and selected wallet card type are nullable.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class CreditDepositAmountCheckRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "credit_type") val creditType: String,
    @Json(name = "amount") val amount: Money?,
    @Json(name = "selected_wallet_card_type") val selectedWalletCardType: String?,
)
