/*
 * Holds a document button read from JSON: a themed icon string, a title and an action string, all
 * required and non-null.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class DocumentButtonDto(
    @Json(name = "icon") val icon: Themes<String>,
    @Json(name = "title") val title: String,
    @Json(name = "action") val action: String,
)
