package com.yandex.bank.feature.autotopup.internal.network.dto

import moshi.JsonClass
import moshi.JsonName

/**
 * Both status and params are required; absence or JSON null fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class AutofundValidationParamsDto(

    @JsonName("status")
    val autofundStatus: AutoTopupSwitchStatusRequestDto,

    @JsonName("params")
    val autofundParams: AutoFundParamsDto
)
