/*
 * Describes one validation error: an optional title, a required message and the settings field it
 * concerns.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class AutofundValidationErrorV3(

    @Json(name = "title")
    val title: String?,

    @Json(name = "message")
    val message: String,

    @Json(name = "field")
    val field: AutoFundSettingFieldTypeDto
)
