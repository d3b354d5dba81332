/*
 * Data matching a settings change to one purchase; the first five fields are required, and orderId
 * and splitId may be null.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class CreditLimitSplitMatchingData(
    @Json(name = "purchase_timestamp") val purchaseTimestamp: String,
    @Json(name = "purchase_sum") val purchaseSum: Money,
    @Json(name = "card_id") val cardId: String,
    @Json(name = "merchant_id") val merchantId: String,
    @Json(name = "external_id") val externalId: String,
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "split_id") val splitId: String?
)
