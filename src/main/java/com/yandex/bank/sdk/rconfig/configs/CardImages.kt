package com.yandex.bank.sdk.rconfig.configs

import json.JsonClass
import json.JsonName
import com.yandex.bank.sdk.rconfig.model.ThemedImage

/**
 * Both fields default to null, so any subset of the keys, {} included, is valid input.
 */
@JsonClass(generateAdapter = true)
data class CardImages(
    @field:JsonName(name = "frozen")
    val frozen: ThemedImage? = null,
    @field:JsonName(name = "single")
    val single: ThemedImage? = null
)
