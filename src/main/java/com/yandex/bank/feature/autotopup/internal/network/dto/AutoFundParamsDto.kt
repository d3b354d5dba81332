package com.yandex.bank.feature.autotopup.internal.network.dto

import Bb.c_2
import Bb.d_2

import java.math.BigDecimal

/**
 * fundAmountLimit uses the same camelCase key and nullable BigDecimal as in AutoFundDto.
 */
@d_2(generateAdapter = true)
internal data class AutoFundParamsDto(
    @c_2(name = "fundAmountLimit")
    val fundAmountLimit: BigDecimal?,
)
