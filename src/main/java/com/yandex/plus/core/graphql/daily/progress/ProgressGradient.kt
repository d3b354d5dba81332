/*
 * Models a progress gradient as either linear, with an angle, or radial, with a center and radius
 * given as points; both keep their colors as an untyped list.
 */
package com.yandex.plus.core.graphql.daily.progress

import com.google.gson.annotations.SerializedName as c_2

internal sealed class ProgressGradient {
    enum class GradientType {
        LinearGradient,
        RadialGradient,
    }

    /**
     * Radial uses this for both its center and its radius.
     */
    data class ProgressPoint(
        @c_2("x") val x: Double,
        @c_2("y") val y: Double,
    )

    data class Linear(
        @c_2("colors") val colors: List<Any>,
        @c_2("angle") val angle: Float,
    ) : ProgressGradient()

    data class Radial(
        @c_2("colors") val colors: List<Any>,
        @c_2("relativeCenter") val relativeCenter: ProgressPoint,
        @c_2("relativeRadius") val relativeRadius: ProgressPoint,
    ) : ProgressGradient()
}
