/*
 * Wraps a single required bank identifier read from the JSON key "bank_id".
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Me2MeInfo(
    @Json(name = "bank_id")
    val bankId: String
)
