/*
 * Holds a gradient response as either radial, with center and radius points, or linear, with an
 * angle; both carry a list of GradientColorResponse entries.
 */
package com.yandex.plus.core.graphql.gradient

import com.google.gson.annotations.SerializedName as c_2

internal sealed class GradientResponse {
    data class RadialGradientResponse(
        @c_2("colors") val colors: List<GradientColorResponse>,
        @c_2("radius") val radius: PointResponse,
        @c_2("center") val center: PointResponse
    ) : GradientResponse()

    data class LinearGradientResponse(
        @c_2("colors") val colors: List<GradientColorResponse>,
        @c_2("angle") val angle: Double
    ) : GradientResponse()
}
