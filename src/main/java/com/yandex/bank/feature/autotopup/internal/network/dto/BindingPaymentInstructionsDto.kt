package com.yandex.bank.feature.autotopup.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both nested objects are non-nullable, so neither key may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class BindingPaymentInstructionsDto(
    @JsonName(name = "introduction_screen")
    val introductionScreen: BindingPaymentIntroductionScreenDto,
    @JsonName(name = "confirm_instruction")
    val confirmInstruction: BindingPaymentConfirmInstructionDto
)
