package com.yandex.bank.core.common.data.network.dto

import json.JsonClass
import json.JsonName
import model.ValueHolder

@JsonClass(generateAdapter = true)
data class ThemedParameter<T>(
    @field:JsonName("light")
    val light: T,
    @field:JsonName("dark")
    val dark: T,
) {
    /**
     * The order is dark first, then light.
     */
    fun toDarkLightPair(): ValueHolder<T> = ValueHolder(dark, light)
}
