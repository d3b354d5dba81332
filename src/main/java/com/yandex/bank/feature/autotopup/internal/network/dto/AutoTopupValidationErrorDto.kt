/*
 * Holds a validation error message tied to the settings field it concerns.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoTopupValidationErrorDto(
    @Json(name = "text")
    val text: String,
    @Json(name = "field")
    val fieldType: AutoTopupSettingFieldTypeDto
)
