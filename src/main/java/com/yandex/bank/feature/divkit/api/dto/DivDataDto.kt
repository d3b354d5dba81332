/*
 * Holds the four fields of a divkit_data JSON object; card, palette and templates carry the
 * RawJsonString qualifier, while hash is a plain string.
 */
package com.yandex.bank.feature.divkit.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

@JsonClass(generateAdapter = true)
data class DivDataDto(
    @RawJsonString
    @Json(name = "card")
    val card: String?,
    @RawJsonString
    @Json(name = "palette")
    val palette: String?,
    @RawJsonString
    @Json(name = "templates")
    val templates: String?,
    @Json(name = "hash")
    val hash: String?,
)
