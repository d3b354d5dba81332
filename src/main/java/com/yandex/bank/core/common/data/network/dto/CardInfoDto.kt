/*
 * Moshi-mapped card record whose id, system and number are all required, non-null strings.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfoDto(
    @Json(name = "id") val id: String,
    @Json(name = "system") val system: String,
    @Json(name = "number") val number: String,
)
