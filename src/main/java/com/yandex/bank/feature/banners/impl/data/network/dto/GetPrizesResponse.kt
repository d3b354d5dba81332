/*
 * Response body holding the prize list read from the prizes_progress key.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.banners.api.dto.PrizeResponse

@JsonClass(generateAdapter = true)
data class GetPrizesResponse(
    @Json(name = "prizes_progress")
    val prizes: List<PrizeResponse>
)
