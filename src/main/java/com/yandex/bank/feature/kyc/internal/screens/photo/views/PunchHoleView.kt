/*
 * Fills the whole view with the overlay background color and leaves a rounded rectangle at
 * holeBorders unpainted. Assigning holeBorders triggers a redraw. While it is null, onDraw paints
 * nothing, so the view stays fully transparent. A single Path is reused and rebuilt on each draw
 * from the current width and height, so the overlay follows size changes.
 */
package com.yandex.bank.feature.kyc.internal.screens.photo.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.yandex.bank.widgets.common.R.color as ColorRes
import com.yandex.bank.core.utils.ui.dpToPx
import com.yandex.bank.core.utils.ui.getColor

internal class PunchHoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Hole bounds in this view's own pixel coordinates. Every assignment invalidates, even when
     * the value is equal to the current one.
     */
    var holeBorders: Rect? = null
        set(value) {
            field = value
            invalidate()
        }

    private val holePath = Path()
    private val fillPaint = Paint()

    init {
        // With WINDING, a point inside the hole gets +1 from the clockwise outer rect and -1 from
        // the counter-clockwise round rect. These sum to zero, so the point counts as outside the
        // path.
        holePath.fillType = Path.FillType.WINDING
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = getColor(context, ColorRes.overlayBackground)
    }

    override fun onDraw(canvas: Canvas) {
        holeBorders?.let {
            val holeRectF = RectF(it)

            // Outer rect clockwise, hole counter-clockwise, so the hole stays unfilled
            holePath.reset()
            holePath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            holePath.addRoundRect(holeRectF, cornerRadius, cornerRadius, Path.Direction.CCW)

            canvas.drawPath(holePath, fillPaint)
        }
    }

    companion object {

        /**
         * 24 dp converted to pixels once, when the companion is first initialized, and shared by
         * every instance.
         */
        private val cornerRadius: Float = 24.dpToPx
    }
}
