package com.yandex.bank.feature.autotopup.internal.network.dto

import Bb.c_2
import Bb.d_2

import java.math.BigDecimal

/**
 * fundAmountLimit is a BigDecimal, so an amount such as 1000.50 keeps its exact decimals. It is
 * null when absent.
 */
@d_2(generateAdapter = true)
internal data class AutoFundDto(
    @c_2(name = "enabled")
    val enabled: Boolean,
    @c_2(name = "fundAmountLimit")
    val fundAmountLimit: BigDecimal?,
)
