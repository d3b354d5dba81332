/*
 * Top-level single-card response: header, card details and two settings sections are required,
 * notifications may be null, and card_additional_setting defaults to null when absent. All three
 * settings sections use SingleCardDetailsSettingsSectionResponse, so each must carry both a title
 * and a settings list.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class SingleCardResponse(
    @Json(name = "header") val header: SingleCardHeaderResponse,
    @Json(name = "card_details") val cardDetails: SingleCarDetailsResponse,
    @Json(name = "settings") val settings: SingleCardDetailsSettingsSectionResponse,
    @Json(name = "management_settings") val managementSettings: SingleCardDetailsSettingsSectionResponse,
    @Json(name = "notifications") val notificationDivData: DivDataDto?,
    @Json(name = "card_additional_setting") val cardAdditionalSetting: SingleCardDetailsSettingsSectionResponse? = null,
)
