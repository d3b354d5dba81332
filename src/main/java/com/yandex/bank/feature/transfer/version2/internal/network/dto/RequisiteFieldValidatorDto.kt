package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The checks of one requisites field: "input" while the user types, "unfocus" when the field loses
 * focus. Both lists are required.
 */
@JsonClass(generateAdapter = true)
internal data class RequisiteFieldValidatorDto(
    @Json(name = "input")
    val input: List<RequisiteFieldValidatorRegexDto>,
    @Json(name = "unfocus")
    val unfocus: List<RequisiteFieldValidatorRegexDto>,
)
