/*
 * Holds the V3 instructions payload. Unlike the non-V3 form, the introduction screen is a
 * FullScreenDto and may be absent or null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.stories.dto.FullScreenDto

@JsonClass(generateAdapter = true)
internal data class BindingPaymentInstructionsV3Dto(
    @Json(name = "introduction_screen")
    val introductionScreen: FullScreenDto?,
    @Json(name = "confirm_instruction")
    val confirmInstruction: BindingPaymentConfirmInstructionDto
)
