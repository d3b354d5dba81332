/*
 * Holds one gradient color entry: a hex string, an alpha read from key "a", and a location.
 */
package com.yandex.plus.core.graphql.gradient

import com.google.gson.annotations.SerializedName as c_2

internal data class GradientColorResponse(
    @c_2("hex") val hex: String,
    @c_2("a") val alpha: Double,
    @c_2("location") val location: Double
)
