/*
 * Pairs a required bank_id string with a required is_enabled flag from JSON.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MirPayFeature(
    @Json(name = "bank_id") val bankId: String,
    @Json(name = "is_enabled") val isEnabled: Boolean
)
