/*
 * Models a screen response with an optional title and subtitle, a required divkit_data object and
 * an optional map of analytics values.
 */
package com.yandex.bank.feature.divkit.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DivScreenDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "divkit_data")
    val divData: DivDataDto,
    @Json(name = "analytic_parameters")
    val analyticParameters: Map<String, Any>?,
)
