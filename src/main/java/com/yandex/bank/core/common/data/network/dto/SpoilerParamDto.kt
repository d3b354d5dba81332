package com.yandex.bank.core.common.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * particle_color is required. A missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class SpoilerParamDto(
    @JsonName("particle_color")
    val particleColor: Themes<String>,
)
