/*
 * Remote-config PIN settings: an enabled flag and an in-memory validity time in seconds.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PinConfig(
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "in_memory_valid_time_sec")
    val validTimeSeconds: Int,
)
