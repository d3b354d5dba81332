/*
 * Holds a payment check tooltip: a required title, plus an optional action, action text and themed
 * image, each mapped from a snake_case JSON name.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class TooltipDto(
    @Json(name = "title") val title: String,
    @Json(name = "action") val action: String?,
    @Json(name = "action_text") val actionText: String?,
    @Json(name = "action_image") val actionImage: Themes<String>?
)
