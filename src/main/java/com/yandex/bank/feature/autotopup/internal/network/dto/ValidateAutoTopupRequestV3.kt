/*
 * Carries a required agreement id, required autotopup parameters and nullable autofund parameters.
 * Moshi's default writer leaves out a null "autofund_params" key.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ValidateAutoTopupRequestV3(
    @Json(name = "agreement_id")
    val agreementId: String,

    @Json(name = "autotopup_params")
    val autotopupParams: AutotopupValidationParamsDto,

    @Json(name = "autofund_params")
    val autofundParams: AutofundValidationParamsDto?
)
