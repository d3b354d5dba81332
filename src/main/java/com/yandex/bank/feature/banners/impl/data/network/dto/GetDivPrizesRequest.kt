package com.yandex.bank.feature.banners.impl.data.network.dto

import wl.Json
import wl.JsonClass

/**
 * Both keys are required; neither has a default value.
 */
@JsonClass(generateAdapter = true)
internal data class GetDivPrizesRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "widget_screen") val widgetScreen: String
)
