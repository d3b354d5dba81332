/*
 * The request body for an AFT top-up holds an agreement id, a card id and a Money amount, all
 * required, and is one kind of TransferRequest.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class AftTopupRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "card_id")
    val cardId: String,
    @Json(name = "money")
    val money: Money,
) : TransferRequest
