// Stand-in for the sign-in SDK's arcs of its progress view (FancyProgressBar's Circle and arc lists, missing from
// this checkout): each circle is a square at a share (scale) of the view, turning at its speed (negative turns
// back), and draws its arcs as (start offset, sweep) pairs in degrees. The arcs are plain placeholders, since the
// SDK's own art is missing.
package com.yandex.passport.common.ui.view

import android.graphics.RectF

internal class Circle(
    val scale: Float,
    val speed: Int = 1,
    val ranges: List<Pair<Float, Float>>
) {
    val rect = RectF()
}

internal fun firstArcRanges(): List<Pair<Float, Float>> = listOf(0f to 90f, 180f to 90f)

internal fun secondArcRanges(): List<Pair<Float, Float>> = listOf(90f to 180f)

internal fun thirdArcRanges(): List<Pair<Float, Float>> = listOf(0f to 60f, 120f to 60f, 240f to 60f)
