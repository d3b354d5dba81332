/*
 * Models a progress color as one of two shapes: a hex color or a gradient.
 */
package com.yandex.plus.core.graphql.daily.progress

import com.google.gson.annotations.SerializedName as c_2

internal sealed class ProgressColor {
    enum class ColorType {
        HexColor,
        GradientColor,
    }

    /**
     * Alpha comes from the JSON key "a" and is kept apart from the hex string.
     */
    data class Hex(
        @c_2("a") val alpha: Float,
        @c_2("hex") val hex: String
    ) : ProgressColor()

    data class Gradient(
        @c_2("gradient") val gradient: ProgressGradient
    ) : ProgressColor()
}
