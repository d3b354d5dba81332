/*
 * Pairs a switch status with autofund parameters, stored under the JSON keys status and params
 * instead of the property names.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class AutofundValidationParamsDto(

    @Json(name = "status")
    val autofundStatus: AutoTopupSwitchStatusRequestDto,

    @Json(name = "params")
    val autofundParams: AutoFundParamsDto
)
