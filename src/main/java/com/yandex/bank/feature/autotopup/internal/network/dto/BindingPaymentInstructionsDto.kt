/*
 * Groups the introduction screen and the confirmation instruction for a binding payment, and both
 * JSON objects are required and non-null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class BindingPaymentInstructionsDto(
    @Json(name = "introduction_screen")
    val introductionScreen: BindingPaymentIntroductionScreenDto,
    @Json(name = "confirm_instruction")
    val confirmInstruction: BindingPaymentConfirmInstructionDto
)
