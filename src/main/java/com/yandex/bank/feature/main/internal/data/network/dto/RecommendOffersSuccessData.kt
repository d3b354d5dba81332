/*
 * Holds a recommended-offers response: an optional request id that defaults to null, and a
 * required list of offers.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendOffersSuccessData(
    @Json(name = "request_id") val requestId: String? = null,
    @Json(name = "offers") val offers: List<RecommendOffer>
)
