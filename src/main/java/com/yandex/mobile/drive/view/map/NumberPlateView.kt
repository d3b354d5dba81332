/*
 * Draws a number string inside a plate-shaped outline with a vertical divider, and sets a tap
 * block that copies the number to the clipboard. showNumber does all of the layout. It splits the
 * string by character position into up to four parts, measures each part to place it left to
 * right, fixes the divider position and total width, and stores the result as TextSegment values.
 * onDraw only replays these segments plus the outline, and onMeasure reports the stored size. The
 * three paints share one colour per call, and a highlighted range is drawn by briefly swapping a
 * paint's colour.
 */
package com.yandex.mobile.drive.view.map

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.Dimens
import app.ScreenActivity
import app.drive.common.ColorRes
import app.drive.common.FontIds
import app.drive.common.StringResources
import app.ui.util.tap
import d.i.a.b.e.r.f
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class NumberPlateView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null
): View(context, set) {

    /**
     * highlightedRange is local to text, where 0 is its first character. "No highlight" is
     * IntRange.EMPTY, which is 1..0.
     */
    class TextSegment(val text: String, val x: Float, val baselineY: Float, val paint: Paint, val highlightedRange: IntRange)

    init {
        setWillNotDraw(false)
    }

    /**
     * Holds every paint whose colour showNumber sets. The init blocks that add to it must come
     * after this declaration, because Kotlin runs initializers in source order.
     */
    private val paints = ArrayList<Paint>()

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = Dimens.dpToPx(1)
    }
    init {
        paints += strokePaint
    }

    private fun createTextPaint(fontId: Int, textSize: Float) = TextPaint().apply {
        f.a(this, context, fontId)
        style = Paint.Style.FILL
        setTextSize(textSize)
        isAntiAlias = true
        isLinearText = true
    }

    private val mediumPaint = createTextPaint(FontIds.yandex_sans_medium, Dimens.dpToPx(12))
    private val regularPaint = createTextPaint(FontIds.yandex_sans_regular, Dimens.dpToPx(16))

    init {
        paints += mediumPaint
        paints += regularPaint
    }

    private var segments = emptyArray<TextSegment>()
    private var dividerX = Dimens.dpToPx(1.5)
    private var plateWidth = Dimens.dpToPx(3)
    private val plateHeight = Dimens.dpToPx(24)
    private val textBounds = Rect()
    private var highlightColor: Int = Color.RED

    /**
     * Clips range to bounds and rebases the result to bounds.first. For example, highlight 2..5
     * with bounds 1..3 gives 1..2. With bounds 4..5 and highlight 1..0, the end becomes -4, which
     * is below the start of 0, so the result is EMPTY.
     */
    private fun intersectRange(range: IntRange, bounds: IntRange): IntRange {
        val start = max(range.first, bounds.first) - bounds.first
        val end = min(range.last, bounds.last) - bounds.first
        return if (start > end) IntRange.EMPTY else IntRange(start, end)
    }

    /**
     * Removing the pending reset first restarts the 2000 ms dimming on repeated taps.
     */
    private fun copyNumber(clipboard: ClipboardManager?, number: String, resetAlpha: Runnable) {
        removeCallbacks(resetAlpha)
        clipboard?.setPrimaryClip(ClipData.newPlainText("number", number))
        alpha = 0.6f
        ScreenActivity.holder.current?.showToast(StringResources.number_copied)
        postDelayed(resetAlpha, 2000)
    }

    @JvmOverloads
    fun showNumber(number: String, color: Int = f.b(context, ColorRes.gray_plate), highlightedRange: IntRange = IntRange.EMPTY, highlightColor: Int = Color.RED) {
        // The runnable reaches the view only through a WeakReference, so a pending reset does not
        // keep the view reachable. If the view is gone, the reset does nothing.
        val resetAlpha = WeakReference(this).let {

            object: Runnable {
                override fun run() {
                    it.get()?.alpha = 1f
                }
            }
        }
        val clipboard = f.f(context)
        tap { copyNumber(clipboard, number, resetAlpha) }

        this.highlightColor = highlightColor

        // x moves right in pixels. Each part is placed so that its ink starts a fixed gap after
        // the previous ink's right edge: x gains the gap minus the left bearing, then the ink's
        // right edge. An input of "a123bc77" splits into "A", "123", "BC" and "77".
        val segments = ArrayList<TextSegment>()
        var x = 0f
        // first letter
        if (number.isNotEmpty()) {
            val range = IntRange(0, 0)
            val text = number.substring(range).uppercase(Locale.getDefault())
            mediumPaint.getTextBounds(text, 0, text.length, textBounds)
            x += Dimens.dpToPx(9) - textBounds.left
            segments += TextSegment(
                    text = text,
                    x = x,
                    baselineY = Dimens.dpToPx(17),
                    paint = mediumPaint,
                    highlightedRange = intersectRange(highlightedRange, range))
            x += textBounds.right
        }
        // numbers
        if (number.length > 1) {
            // Takes characters 1 to 3, or fewer for shorter strings. This part keeps its case and
            // uses the larger regular paint, measured on number with the same range that is passed
            // to substring.
            val range = IntRange(1, min(4, number.length) - 1)
            regularPaint.getTextBounds(number, range.first, range.last + 1, textBounds)
            x += Dimens.dpToPx(4) - textBounds.left
            segments += TextSegment(
                    text = number.substring(range),
                    x = x,
                    baselineY = Dimens.dpToPx(17),
                    paint = regularPaint,
                    highlightedRange = intersectRange(highlightedRange, range))
            x += textBounds.right
        }
        // letters after the numbers
        if (number.length > 4) {
            val range = IntRange(4, min(6, number.length) - 1)
            val text = number.substring(range).uppercase(Locale.getDefault())
            mediumPaint.getTextBounds(text, 0, text.length, textBounds)
            x += Dimens.dpToPx(3.5) - textBounds.left
            segments += TextSegment(
                    text = text,
                    x = x,
                    baselineY = Dimens.dpToPx(17),
                    paint = mediumPaint,
                    highlightedRange = intersectRange(highlightedRange, range))
            x += textBounds.right
        }
        // The divider sits 9 dp past the last ink drawn so far, and at 9 dp for an empty string.
        dividerX = Dimens.dpToPx(9) + x

        // remaining characters, right of the divider
        if (number.length > 6) {
            // Everything from index 6 onward goes right of the divider. It starts 14 dp past the
            // earlier ink, which is 5 dp beyond the divider, on a baseline 1 dp higher.
            val range = IntRange(6, number.length - 1)
            val text = number.substring(range).uppercase(Locale.getDefault())
            mediumPaint.getTextBounds(text, 0, text.length, textBounds)
            x += Dimens.dpToPx(14) - textBounds.left
            segments += TextSegment(
                    text = text,
                    x = x,
                    baselineY = Dimens.dpToPx(16),
                    paint = mediumPaint,
                    highlightedRange = intersectRange(highlightedRange, range))
            x += textBounds.right
        }
        // The plate ends 5.5 dp after the last ink. For an empty string only this margin remains.
        x += Dimens.dpToPx(5.5)
        plateWidth = x

        this.segments = segments.toTypedArray()

        // The stroke paint is in this list too, so the outline and divider take the text colour.
        paints.forEach {
            it.color = color
        }

        invalidate()
        // A new layout is needed because onMeasure reports plateWidth, which depends on the text.
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return
        segments.forEach { segment ->
            var x = segment.x
            // Text is drawn in up to three pieces: before, inside and after the highlight. With no
            // highlight (1..0), a one-character segment is drawn whole in the first piece. A
            // longer one draws character 0, then an empty highlighted piece, then the rest from
            // index 1.
            if (segment.highlightedRange.first > 0) {
                canvas.drawText(segment.text, 0, segment.highlightedRange.first, segment.x, segment.baselineY, segment.paint)
                // x advances by the advance width of the drawn part.
                x += segment.paint.measureText(segment.text, 0, segment.highlightedRange.first)
            }
            val textColor = segment.paint.color
            // The paint is shared with other segments, so its colour is restored right after the
            // highlighted piece.
            segment.paint.color = highlightColor
            canvas.drawText(segment.text, segment.highlightedRange.first, segment.highlightedRange.last + 1, x, segment.baselineY, segment.paint)
            segment.paint.color = textColor
            if (segment.highlightedRange.last < segment.text.length - 1) {
                x += segment.paint.measureText(segment.text, segment.highlightedRange.first, segment.highlightedRange.last + 1)
                canvas.drawText(segment.text, segment.highlightedRange.last + 1, segment.text.length, x, segment.baselineY, segment.paint)
            }
        }
        // Insetting by half of the 1 dp stroke keeps the outline inside the view's bounds.
        canvas.drawRoundRect(Dimens.dpToPx(0.5), Dimens.dpToPx(0.5), plateWidth - Dimens.dpToPx(0.5), plateHeight - Dimens.dpToPx(0.5), Dimens.dpToPx(1.90055), Dimens.dpToPx(1.90055), strokePaint)
        canvas.drawLine(dividerX, Dimens.dpToPx(0.5), dividerX, plateHeight - Dimens.dpToPx(0.5), strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. The size comes only from the last showNumber layout, so a
        // parent cannot stretch or shrink the view.
        setMeasuredDimension(plateWidth.toInt(), plateHeight.toInt())
    }
}
