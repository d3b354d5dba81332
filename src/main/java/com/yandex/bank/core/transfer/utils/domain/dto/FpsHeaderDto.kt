/*
 * Holds an optional plain image string, an optional themed_image and an optional title; every
 * field may be null.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class FpsHeaderDto(
    @Json(name = "image")
    val image: String?,
    @Json(name = "themed_image")
    val themedImage: Themes<String>?,
    @Json(name = "title")
    val title: String?,
)
