/*
 * An x/y pair of doubles, used for a radial gradient's center and radius.
 */
package com.yandex.plus.core.graphql.gradient

import com.google.gson.annotations.SerializedName as c_2

internal data class PointResponse(
    @c_2("x") val x: Double,
    @c_2("y") val y: Double
)
