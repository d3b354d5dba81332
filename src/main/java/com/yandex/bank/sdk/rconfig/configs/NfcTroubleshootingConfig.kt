/*
 * Holds an optional title, subtitle and list of troubleshooting items; any of them, including the
 * list itself, may be null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class NfcTroubleshootingConfig(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "items") val items: List<TroubleshootingItemConfig>?
)
