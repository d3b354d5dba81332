package com.yandex.bank.sdk.rconfig.configs

import Bb.c_2
import Bb.d_2

/**
 * The name "overrides" must match the key its adapter reads and writes.
 */
@d_2(generateAdapter = true)
data class DeeplinksOverridesConfig(
    @field:c_2(name = "overrides")
    val overrides: Map<String, String>
)
