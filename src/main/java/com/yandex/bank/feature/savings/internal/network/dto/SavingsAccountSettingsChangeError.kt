/*
 * Error body with a required code string and a required message string, read from JSON keys of the
 * same names.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SavingsAccountSettingsChangeError(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
)
