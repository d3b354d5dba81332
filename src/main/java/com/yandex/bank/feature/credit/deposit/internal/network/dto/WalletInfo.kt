/*
 * Holds the wallet card type found under a payment method's wallet_info object.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class WalletInfo(
    @Json(name = "wallet_card_type")
    val walletCardType: String,
)
