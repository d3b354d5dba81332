package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * The result page of a transfer: header, message, title and description are required; image and
 * comment may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class TransferResultPageDto(
    @Json(name = "header") val header: TransferHeaderDto,
    @Json(name = "message") val message: String,
    @Json(name = "image") val image: Themes<String>?,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "comment") val comment: String?,
)
