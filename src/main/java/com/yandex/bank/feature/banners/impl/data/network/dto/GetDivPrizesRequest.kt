/*
 * Request body naming an agreement and a widget screen, serialized as agreement_id and
 * widget_screen strings.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetDivPrizesRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "widget_screen") val widgetScreen: String
)
