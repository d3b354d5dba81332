/*
 * Moshi model of an extra button: required title, image and action, plus an optional description
 * that defaults to null when the JSON lacks it.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
data class CreditAdditionalButtonDto(
    @Json(name = "title") val title: ColoredTextDto,
    @Json(name = "description") val description: ColoredTextDto? = null,
    @Json(name = "image") val image: ThemedParameter<String>,
    @Json(name = "action") val action: String
)
