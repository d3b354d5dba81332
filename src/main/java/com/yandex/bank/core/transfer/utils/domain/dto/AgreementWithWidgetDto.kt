/*
 * Describes an agreement entry read from JSON. The id, title and description must be present and
 * non-null. The image, tooltip text, tooltip action fields, themed tooltip image and widget may be
 * missing. The JSON key id maps to agreementId.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class AgreementWithWidgetDto(
    @Json(name = "id")
    val agreementId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: AgreementImageDto?,
    @Json(name = "tooltip")
    val tooltip: String?,
    @Json(name = "tooltip_action")
    val tooltipAction: String?,
    @Json(name = "tooltip_action_text")
    val tooltipActionText: String?,
    @Json(name = "tooltip_action_image")
    val tooltipActionImage: Themes<String>?,
    @Json(name = "widget")
    val widget: UnconditionalLimitWidgetDto?
)
