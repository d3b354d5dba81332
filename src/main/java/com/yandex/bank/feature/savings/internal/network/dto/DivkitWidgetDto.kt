/*
 * Holds a widget read from JSON: a required layout_id string and a required div_json payload
 * parsed as DivDataDto.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class DivkitWidgetDto(
    @Json(name = "layout_id")
    val layoutId: String,

    @Json(name = "div_json")
    val divData: DivDataDto
)
