/*
 * Describes a payload of four required, non-null fields: title, description, an image typed as
 * Themes<String>, and a bank id whose JSON key is "bank_id".
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class Me2MeTopupPayloadDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: Themes<String>,
    @Json(name = "bank_id")
    val bankId: String
)
