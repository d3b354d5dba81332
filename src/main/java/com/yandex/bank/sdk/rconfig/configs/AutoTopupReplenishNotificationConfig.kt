/*
 * Data model that Moshi reads from snake_case JSON keys through a generated adapter. Every field
 * except subtitle and icon is required and non-null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.core.utils.text.Text

@JsonClass(generateAdapter = true)
public data class AutoTopupReplenishNotificationConfig(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "title")
    val title: Text,
    @Json(name = "subtitle")
    val subtitle: Text?,
    @Json(name = "icon")
    val icon: ThemedParameter<String>?,
    @Json(name = "action")
    val action: String,
    @Json(name = "text_color")
    val textColor: ThemedParameter<String>,
    @Json(name = "background_color")
    val backgroundColor: ThemedParameter<String>,
)
