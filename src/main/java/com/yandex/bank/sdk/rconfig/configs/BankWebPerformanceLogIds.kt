package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName

/**
 * The key is required, but an empty object {} is a valid empty map.
 */
@JsonClass(generateAdapter = true)
data class BankWebPerformanceLogIds(
    @field:JsonName(name = "log_ids_map")
    val logIdsMap: Map<String, String>,
)
