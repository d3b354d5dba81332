/*
 * Holds two themed colour parameters, read from the JSON keys balance_color and particle_color.
 * Both are required.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
data class Balance(
    @Json(name = "balance_color")
    val balanceColor: ThemedParameter<String>,
    @Json(name = "particle_color")
    val particleColor: ThemedParameter<String>,
)
