/*
 * Holds a required title plus an optional description and optional Themes<String> image; Moshi
 * codegen builds its adapter from the annotation.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class PageHeaderDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "image")
    val image: Themes<String>?,
)
