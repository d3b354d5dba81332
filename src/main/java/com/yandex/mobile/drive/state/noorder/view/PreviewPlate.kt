/*
 * Draws a string as a compact outlined plate: `setNumber` splits it into up to four segments
 * (first character, next up to three characters, next up to two, then the rest) and measures each
 * one to place it. It also stores the drawing state and installs a click handler that copies the
 * string. `onContentMeasured` reports the computed width, and `onDraw` paints the segments, a
 * rounded outline and a vertical divider from that state. Call `setNumber` before the first draw,
 * because until then the plate is 3dp wide with nothing inside.
 */
package com.yandex.mobile.drive.state.noorder.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet

import app.ScreenActivity
import app.ui.util.dpFloat
import app.ui.util.FontType
import app.ui.util.ViewUtilsKt as ViewUtils

import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.view.main.CommonLayout

import java.lang.ref.WeakReference

import kotlin.math.min

class PreviewPlate(context: Context, attrs: AttributeSet?) : CommonLayout(context, attrs) {
    /**
     * Fixed height. Only the width depends on the text.
     */
    private val plateHeight = 24.dpFloat
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.dpFloat
    }

    private val mediumPaint = TextPaint().apply {
        FontType.MEDIUM.applyToPaint(this, context)
        style = Paint.Style.FILL
        textSize = 12.dpFloat
        isAntiAlias = true
        isLinearText = true
    }
    private val regularPaint = TextPaint().apply {
        FontType.REGULAR.applyToPaint(this, context)
        style = Paint.Style.FILL
        textSize = 16.dpFloat
        isAntiAlias = true
        isLinearText = true
    }
    /**
     * All three paints take the single colour passed to `setNumber`, so the text and the outline
     * always match.
     */
    private val paints = sequenceOf<Paint>(strokePaint, mediumPaint, regularPaint)
    /**
     * Placeholder width and divider position, used until `setNumber` replaces both.
     */
    private var plateWidth = 3.dpFloat
    private var textEnd = 1.5.dpFloat
    private var items = emptyList<TextItem>()
    private val textBounds = Rect()

    init {
        // Lets `onDraw` run for this layout, which would otherwise skip its own drawing.
        setWillNotDraw(false)
    }

    override fun onContentMeasured(widthSpec: Int, heightSpec: Int) {
        // Ignores both specs and reports the size computed in `setNumber`.
        setMeasuredDimension(plateWidth.toInt(), plateHeight.toInt())
    }

    fun setNumber(number: String, color: Int) {
        val weakThis = WeakReference(this)
        // Restores full opacity after a copy. It reaches the view only through a `WeakReference`.
        val removeRunnable = Runnable { weakThis.get()?.alpha = 1f }
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        ViewUtils.onClick(this) {
            copyToClipboard(this, clipboard, number, removeRunnable)
        }
        // `currentPosition` is the running x in pixels. Each segment starts at its gap minus its
        // bounds' left edge, so the visible glyphs begin exactly at the gap, and then it advances
        // by the bounds' right edge. `textBounds` is reused, so each measurement must be read
        // before the next one.
        val newItems = mutableListOf<TextItem>()
        var currentPosition = 0f
        if (number.isNotEmpty()) {
            val first = number.substring(0, 1).uppercase()
            mediumPaint.getTextBounds(first, 0, first.length, textBounds)
            currentPosition += 9.dpFloat - textBounds.left
            newItems.add(
                TextItem(
                    first,
                    currentPosition,
                    17.dpFloat,
                    mediumPaint
                )
            )
            currentPosition += textBounds.right
        }

        if (number.length > 1) {
            // `min` clips short strings. For example, "a12" yields "12" and no later segments,
            // while "a123bc77" yields "A", "123", "BC", "77".
            val region = number.substring(1, min(4, number.length))
            regularPaint.getTextBounds(region, 0, region.length, textBounds)
            currentPosition += 4.dpFloat - textBounds.left
            newItems.add(
                TextItem(
                    region,
                    currentPosition,
                    17.dpFloat,
                    regularPaint
                )
            )
            currentPosition += textBounds.right
        }

        if (number.length > 4) {
            val second = number.substring(4, min(6, number.length)).uppercase()
            mediumPaint.getTextBounds(second, 0, second.length, textBounds)
            currentPosition += 3.5.dpFloat - textBounds.left
            newItems.add(
                TextItem(
                    second,
                    currentPosition,
                    17.dpFloat,
                    mediumPaint
                )
            )
            currentPosition += textBounds.right
        }

        // Position of the divider line between the number and the rest of the plate
        textEnd = 9.dpFloat + currentPosition

        // Everything past the sixth character goes right of the divider, 14dp from the end of the
        // last segment, and sits 1dp higher (16dp baseline instead of 17dp).
        if (number.length > 6) {
            val third = number.substring(6).uppercase()
            mediumPaint.getTextBounds(third, 0, third.length, textBounds)
            currentPosition += 14.dpFloat - textBounds.left
            newItems.add(
                TextItem(
                    third,
                    currentPosition,
                    16.dpFloat,
                    mediumPaint
                )
            )
            currentPosition += textBounds.right
        }

        // A 5.5dp right margin after the last segment gives the outline's width.
        plateWidth = 5.5.dpFloat + currentPosition
        items = newItems
        paints.forEach {
            it.color = color
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas ?: return

        items.forEach {
            canvas.drawText(it.text, it.x, it.y, it.paint)
        }

        // Insets by half the 1dp stroke so the outline stays inside the view bounds.
        canvas.drawRoundRect(
            0.5.dpFloat,
            0.5.dpFloat,
            plateWidth - 0.5.dpFloat,
            plateHeight - 0.5.dpFloat,
            1.90055.dpFloat,
            1.90055.dpFloat,
            strokePaint
        )
        canvas.drawLine(textEnd, 0.5.dpFloat, textEnd, plateHeight - 0.5.dpFloat, strokePaint)
    }

    private class TextItem(
        val text: String,
        val x: Float,
        val y: Float,
        val paint: Paint
    )

    companion object {

        /**
         * Copies the string, dims the plate to 0.6 and schedules `removeRunnable` 2000ms later.
         * Any pending restore for the same runnable is removed first, so repeated taps restart the
         * 2000ms window. A null `clipboard` skips only the copy, and the toast shows only when
         * `ScreenActivity.holder.current` is non-null.
         */
        @JvmStatic
        fun copyToClipboard(
            previewPlate: PreviewPlate,
            clipboard: ClipboardManager?,
            numberNormalized: String,
            removeRunnable: Runnable
        ) {
            previewPlate.removeCallbacks(removeRunnable)
            clipboard?.setPrimaryClip(ClipData.newPlainText("number", numberNormalized))
            previewPlate.alpha = 0.6f
            ScreenActivity.holder.current?.showToast(R.string.number_copied)
            previewPlate.postDelayed(
                removeRunnable,
                2000
            )
        }

    }

}
