/*
 * Holds the top-up minimum and maximum limits, a default amount, a required fee message and
 * optional widgets, which Moshi reads from snake_case JSON keys.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse
import com.yandex.bank.core.common.data.network.dto.WidgetDto

@JsonClass(generateAdapter = true)
data class TopupInfoResponse(
    @Json(name = "min_limit")
    val minLimit: TopupInfoResponse.Limit?,
    @Json(name = "max_limit")
    val maxLimit: TopupInfoResponse.Limit?,
    @Json(name = "default_value")
    val defaultValue: Money?,
    @Json(name = "fee_message")
    val feeMessage: String,
    @Json(name = "widgets")
    val widgets: List<WidgetDto>?
) {
    /**
     * A nested bound whose money and description are both required, so its adapter fails when
     * either key is absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Limit(
        @Json(name = "money")
        val money: MoneyCommonResponse,
        @Json(name = "description")
        val description: String
    )
}
