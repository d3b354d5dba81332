package com.yandex.bank.feature.autotopup.internal.network.dto

import moshi.JsonClass
import moshi.JsonName

/**
 * Message and field are required; a missing title stays null.
 */
@JsonClass(generateAdapter = true)
internal data class AutofundValidationErrorV3(

    @JsonName("title")
    val title: String?,

    @JsonName("message")
    val message: String,

    @JsonName("field")
    val field: AutoFundSettingFieldTypeDto
)
