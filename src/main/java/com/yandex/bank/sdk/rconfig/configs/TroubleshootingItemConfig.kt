/*
 * Holds one troubleshooting entry from remote config: an integer order and a title, both required
 * in the JSON.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TroubleshootingItemConfig(
    @Json(name = "order")
    val order: Int,
    @Json(name = "title")
    val title: String
)
