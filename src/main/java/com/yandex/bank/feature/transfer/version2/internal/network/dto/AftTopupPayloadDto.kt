/*
 * Carries four required fields, title, description, themed image and card id, that Moshi maps by
 * the names in their Json annotations.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class AftTopupPayloadDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: Themes<String>,
    @Json(name = "card_id")
    val cardId: String,
)
