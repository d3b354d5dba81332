package com.yandex.bank.sdk.rconfig.configs

import Bb.c_2
import Bb.d_2

/**
 * The name "products" must match the key its adapter reads and writes.
 */
@d_2(generateAdapter = true)
data class DashboardV3Products(
    @c_2(name = "products")
    val products: List<DashboardV3Product>
)
