/*
 * Wraps a required string-to-string map read from log_ids_map.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BankWebPerformanceLogIds(
    @field:Json(name = "log_ids_map")
    val logIdsMap: Map<String, String>,
)
