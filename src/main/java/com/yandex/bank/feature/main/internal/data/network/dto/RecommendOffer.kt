/*
 * One recommended offer, made of its identifier and the DivKit layout data used to render it. Both
 * offer_id and divkit_data are required keys in the JSON.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
data class RecommendOffer(
    @Json(name = "offer_id")
    val offerId: String,
    @Json(name = "divkit_data")
    val divKitData: DivDataDto,
)
