/*
 * Clips everything a FrameLayout draws, its children included, to a rectangle whose four corners
 * can each have their own radius. The radii are read once from XML attributes at construction.
 * onSizeChanged rebuilds roundedPath to the new bounds, and draw clips the canvas to that path
 * before any drawing happens.
 */
package com.yandex.plus.home.webview.layout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import styleable.StyleableIds
import utils.readAttributes

public class RoundCornersFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val roundedPath = Path()
    /**
     * Eight values, one x/y pair per corner in the top-left, top-right, bottom-right, bottom-left
     * order that addRoundRect expects; an unset attribute gives 0, which is a square corner.
     */
    private val cornerRadii = readAttributes(attrs, StyleableIds.RoundCornersLayout, FrameCornerRadiiReader)

    override fun draw(canvas: Canvas) {
        canvas.clipPath(roundedPath)
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        with(roundedPath) {
            // Without reset, the new rectangle would be added to the old one, so after a resize
            // the old corners would remain part of the clip.
            reset()
            addRoundRect(
                0f, 0f, w.toFloat(), h.toFloat(),
                cornerRadii, Path.Direction.CW
            )
        }
    }

    private object FrameCornerRadiiReader : (TypedArray) -> FloatArray {
        override fun invoke(
            attributes: TypedArray,
        ): FloatArray {
            val topLeftRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_topLeftRadius, 0F)
            val topRightRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_topRightRadius, 0F)
            val bottomRightRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_bottomRightRadius, 0F)
            val bottomLeftRadius = attributes.getDimension(StyleableIds.RoundCornersLayout_bottomLeftRadius, 0F)
            return floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
            )
        }
    }
}
