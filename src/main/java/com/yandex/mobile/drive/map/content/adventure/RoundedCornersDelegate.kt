/*
 * Clips a view's drawing to a rounded rectangle the size of the view. Both onSizeChanged and
 * setRadius rebuild the path, so they may be called in either order. draw wraps the view's own
 * drawing between a canvas save and a restore.
 */
package com.yandex.mobile.drive.map.content.adventure

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * Clips what a view draws to a rectangle with rounded corners. With allCorners every corner takes
 * the radius; otherwise only the top two do.
 */
class RoundedCornersDelegate private constructor(
    private val view: View,
    private val allCorners: Boolean,
) {

    private val path = Path()
    private val rect = RectF()
    private var radius = 0.0f

    fun setRadius(radius: Float) {
        this.radius = radius
        updatePath()
        view.invalidate()
    }

    fun onSizeChanged(width: Int, height: Int) {
        rect.set(0.0f, 0.0f, width.toFloat(), height.toFloat())
        updatePath()
    }

    fun draw(canvas: Canvas, block: () -> Unit) {
        val save = canvas.save()
        // There is no clip while the radius is 0, or before onSizeChanged has given a size, since
        // the rect is empty until then.
        if (radius > 0.0f && !rect.isEmpty) {
            canvas.clipPath(path)
        }
        block()
        canvas.restoreToCount(save)
    }

    private fun updatePath() {
        path.reset()
        val radii = if (allCorners) {
            FloatArray(8) { radius }
        } else {
            // The radii come in x/y pairs per corner, clockwise from the top-left. The first four
            // values round the top-left and top-right corners and leave the bottom corners square.
            floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
        }
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    companion object {
        fun create(view: View, allCorners: Boolean): RoundedCornersDelegate =
            RoundedCornersDelegate(view, allCorners)
    }
}
