/*
 * Holds one validation rule, a regex string and the hint paired with it, both required in JSON.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RequisiteFieldValidatorRegexDto(
    @Json(name = "regex")
    val regex: String,
    @Json(name = "hint")
    val hint: String,
)
