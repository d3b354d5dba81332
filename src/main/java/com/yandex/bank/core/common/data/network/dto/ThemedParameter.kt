/*
 * Pairs a light and a dark value of the same type T, read from the JSON names light and dark.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.utils.ValueHolder

@JsonClass(generateAdapter = true)
data class ThemedParameter<T>(
    @field:Json(name = "light")
    val light: T,
    @field:Json(name = "dark")
    val dark: T,
) {
    /**
     * Passes dark first and light second, in the order the name gives.
     */
    fun toDarkLightPair(): ValueHolder<T> = ValueHolder(dark, light)
}
