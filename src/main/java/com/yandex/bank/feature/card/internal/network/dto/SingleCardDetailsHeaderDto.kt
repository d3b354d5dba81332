/*
 * Card details header holding a non-null action string and a themed image, read from the action
 * and image keys.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
internal data class SingleCardDetailsHeaderDto(
    @Json(name = "action")
    val action: String,
    @Json(name = "image")
    val image: ThemedParameter<String>,
)
