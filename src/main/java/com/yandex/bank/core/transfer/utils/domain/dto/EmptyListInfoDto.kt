/*
 * Holds title, description and a Themes<String> image, all required; the JsonClass annotation asks
 * Moshi codegen to build its adapter.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class EmptyListInfoDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: Themes<String>,
)
