/*
 * Pairs a switch status with draft autotopup parameters, mapped to the JSON keys "status" and
 * "params".
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class AutotopupValidationParamsDto(
    @Json(name = "status")
    val autotopupStatus: AutoTopupSwitchStatusRequestDto,
    @Json(name = "params")
    val autotopupParams: DraftAutoTopupParamsDto
)
