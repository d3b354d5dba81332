package com.yandex.bank.sdk.rconfig.configs

import Bb.c_2
import Bb.d_2

/**
 * "product" is required and non-null, holding one DefaultProductForDashboard constant.
 */
@d_2(generateAdapter = true)
data class DefaultProductForDashboardSchema(

    @field:c_2(name = "product")
    val product: DefaultProductForDashboard
)
