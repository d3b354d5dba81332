/*
 * Holds an auto top-up id, a title, an optional description and logo, and one required and one
 * optional action button. Moshi maps these from JSON, and the key ok_button fills firstButton.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class AutoTopupSuccessResultDto(
    @Json(name = "autotopup_id") val autoTopupId: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "logo") val logo: Themes<String>?,
    @Json(name = "ok_button") val firstButton: ActionButtonDto,
    @Json(name = "second_button") val secondButton: ActionButtonDto?
)
