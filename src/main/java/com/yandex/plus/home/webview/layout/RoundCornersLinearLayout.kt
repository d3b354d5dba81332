/*
 * Clips everything a LinearLayout draws, its children included, to a rectangle whose four corners
 * can each have their own radius. The radii are read once from XML attributes at construction.
 * onSizeChanged fits roundedPath to the latest size, and draw applies it as a clip before
 * delegating to the normal drawing.
 */
package com.yandex.plus.home.webview.layout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import styleable.StyleableIds
import utils.readAttributes

public class RoundCornersLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val roundedPath = Path()
    private val cornerRadii = readAttributes(attrs, StyleableIds.RoundCornersLayout, LinearCornerRadiiReader)

    override fun draw(canvas: Canvas) {
        // Clipping before super.draw means the background and every child are cut to the rounded
        // shape.
        canvas.clipPath(roundedPath)
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        with(roundedPath) {
            // Clearing the path first keeps only the current bounds; otherwise the rectangles from
            // earlier sizes would accumulate in the clip.
            reset()
            addRoundRect(
                0f, 0f, w.toFloat(), h.toFloat(),
                cornerRadii, Path.Direction.CW
            )
        }
    }

    private object LinearCornerRadiiReader : (TypedArray) -> FloatArray {
        override fun invoke(
            attributes: TypedArray,
        ): FloatArray {
            val topLeftRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_topLeftRadius, 0F)
            val topRightRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_topRightRadius, 0F)
            val bottomRightRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_bottomRightRadius, 0F)
            val bottomLeftRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_bottomLeftRadius, 0F)
            // Each radius is repeated for x and y, so corners are circular; for example, a
            // top-left radius of 12px alone gives 12,12,0,0,0,0,0,0.
            return floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
            )
        }
    }
}
