/*
 * Holds a validation error with an optional title, a required message and the field it refers to.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoTopupValidationErrorV3(
    @Json(name = "title")
    val title: String?,
    @Json(name = "message")
    val message: String,
    @Json(name = "field")
    val field: AutoTopupSettingFieldTypeDto
)
