package com.yandex.bank.feature.autotopup.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * The JSON keys "status" and "params" map to longer Kotlin names. Neither field is nullable.
 */
@JsonClass(generateAdapter = true)
data class AutotopupValidationParamsDto(
    @JsonName(name = "status")
    val autotopupStatus: AutoTopupSwitchStatusRequestDto,
    @JsonName(name = "params")
    val autotopupParams: DraftAutoTopupParamsDto
)
