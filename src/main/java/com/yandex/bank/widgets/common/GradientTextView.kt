/*
 * Paints the text's glyphs with a linear gradient set up from XML attributes. The constructor
 * reads a color array resource, a direction and an offset. onSizeChanged then turns the direction
 * into start and end points across the current size and installs the gradient as the paint's
 * shader. Without a color resource, the text draws in its normal color.
 */
package com.yandex.bank.widgets.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.bank.widgets.common.R

class GradientTextView : AppCompatTextView {

    private var gradientColors: IntArray? = null

    private var direction = Direction.LEFT

    private var gradientOffset = 0

    enum class Direction(val angle: Float) {
        LEFT(0f), TOP(90f), RIGHT(180f), BOTTOM(270f)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomSheetAttrs,
            defStyleAttr,
            0,
        )
        // If any read fails, such as a direction index outside 0..3, the remaining attributes are
        // skipped and keep their defaults; the array is recycled either way.
        try {
            val gradientColorsId = attrArray.getResourceId(R.styleable.BottomSheetAttrs_gradient_colors, 0)
            if (gradientColorsId != 0) {
                gradientColors = resources.getIntArray(gradientColorsId)
            }

            if (attrArray.hasValue(R.styleable.BottomSheetAttrs_direction)) {
                val directionIndex = attrArray.getInt(R.styleable.BottomSheetAttrs_direction, 0)
                direction = Direction.values()[directionIndex]
            }

            if (attrArray.hasValue(R.styleable.BottomSheetAttrs_offset)) {
                val offsetIndex = attrArray.getInt(R.styleable.BottomSheetAttrs_offset, 0)
                gradientOffset = offsetIndex
            }
        } catch (e: Exception) {

        } finally {
            attrArray.recycle()
        }
    }

    /**
     * Returns x1, y1, x2, y2, with the first color at (x1, y1); for example, LEFT on a 200x50 view
     * gives (200, 0) to (0, 0), so the gradient runs from the right edge leftward.
     */
    fun computeGradientCoords(width: Float, height: Float) : FloatArray {
        return when (direction) {
            // направление градиента от правого края к левому
            Direction.LEFT -> floatArrayOf(width, 0f, 0f, 0f)
            // направление градиента снизу вверх
            Direction.TOP -> floatArrayOf(0f, height, 0f, 0f)
            // направление градиента от левого края к правому
            Direction.RIGHT -> floatArrayOf(0f, 0f, width, 0f)
            // направление градиента сверху вниз
            Direction.BOTTOM -> floatArrayOf(0f, 0f, 0f, height)
        }
    }

    /**
     * Rebuilds the shader on every size change so the gradient spans the current bounds; null
     * positions space the colors evenly, and CLAMP extends the end colors past the points.
     */
    override fun onSizeChanged(width: Int, height: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(width, height, oldW, oldH)
        if (gradientColors != null) {
            val (x1, y1, x2, y2) = computeGradientCoords(width.toFloat(), height.toFloat())
            val gradient = LinearGradient(
                x1, y1, x2, y2,
                gradientColors!!,
                null,
                Shader.TileMode.CLAMP
            )

            paint.shader = gradient
        }
    }
}
