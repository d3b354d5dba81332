/*
 * Holds one required flag, read from the JSON key "is_enabled", with a Moshi-generated adapter.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankDivkitSkeletonsConfig(
    @Json(name = "is_enabled")
    val isEnabled: Boolean
)
