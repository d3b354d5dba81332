/*
 * Holds the body of a transfer confirmation request, mapping each property to a snake_case JSON
 * key; offer_id and hmac may be null, while the other three are required.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.confirm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.HmacDto
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class ConfirmRequest(
    @Json(name = "transfer_id") val transferId: String,
    @Json(name = "money") val money: Money,
    @Json(name = "offer_id") val offerId: String?,
    @Json(name = "comment") val comment: String,
    @Json(name = "hmac") val hmac: HmacDto?,
)
