/*
 * Header block with a required title and description and an optional plain or themed image;
 * HeaderDtoJsonAdapter maps its JSON keys.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class HeaderDto(
    @Json(name = "image") val image: String?,
    @Json(name = "themed_image") val themedImage: Themes<String>?,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
)
