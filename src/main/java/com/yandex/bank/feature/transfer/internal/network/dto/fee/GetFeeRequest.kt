/*
 * Request body pairing a transfer id with a Money amount, both required, under keys transfer_id
 * and money.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.fee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class GetFeeRequest(
    @Json(name = "transfer_id") val transferId: String,
    @Json(name = "money") val money: Money
)
