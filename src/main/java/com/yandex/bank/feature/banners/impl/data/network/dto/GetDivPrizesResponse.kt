/*
 * Response holding DivKit layout data under divkit_data and an optional notifications list, which
 * defaults to null when absent.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetDivPrizesResponse(
    @Json(name = "divkit_data") val divPrizes: DivDataDto,
    @Json(name = "notifications") val notifications: List<DivPrizeNotificationResponse>? = null
)
