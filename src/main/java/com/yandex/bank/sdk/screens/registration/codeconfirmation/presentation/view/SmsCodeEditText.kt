/*
 * Draws an SMS code field as a row of fixed-width cells, with each typed character centred in its
 * own cell and a blinking cursor bar in place of the normal EditText text. Setting codeLength
 * creates the cell rectangles and caps the input length. onMeasure then sizes the view and gives
 * the cells their positions, which onDraw and the touch handler read. A touch moves the selection
 * to the nearest filled cell. A coroutine started on attach toggles the cursor every 600 ms, but
 * in test builds the cursor stays hidden.
 */
package com.yandex.bank.sdk.screens.registration.codeconfirmation.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.yandex.bank.core.utils.ui.dpToPx
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.bank.widgets.common.R.attr as ColorRes
import com.yandex.bank.core.utils.ui.viewScope
import com.yandex.bank.core.utils.BuildFlags
import com.yandex.bank.core.utils.ui.getThemeColor

@SuppressLint("ClickableViewAccessibility")
internal class SmsCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val cellGap = dpToPx(4)

    private val textBounds = Rect()

    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val cursorRect = RectF()

    private val cursorWidth = dpToPx(1)

    private var cellBounds: List<RectF> = emptyList()

    var codeLength = 0
        set(value) {
            if (field == value) return
            field = value

            // The new rectangles stay all zero until the next onMeasure, which requestLayout
            // triggers, gives them coordinates.
            cellBounds = buildList { repeat(field) { add(RectF()) } }
            filters = arrayOf(InputFilter.LengthFilter(field))
            requestLayout()
        }

    /**
     * The widest digit glyph plus half a gap, measured once with the paint's text size at
     * construction.
     */
    private var digitWidth = measureDigitWidth(paint)

    private var cursorVisible = true


    init {
        codeLength = 0
        cursorPaint.color = getThemeColor(ColorRes.cursorColor)

        setOnTouchListener(::selectNearestCell)
        if (BuildFlags.isTestBuild()) {
            cursorVisible = false
        }
    }



    private fun selectNearestCell(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val x = motionEvent.x
                var index = 0
                // The fold keeps the index of the cell whose centre is closest to x. For example,
                // with x = 50 and centres at 10, 40 and 70, index ends at 1. The starting value 0f
                // acts as a centre at x = 0, so touches left of the first cell keep index 0.
                cellBounds.foldIndexed(0f) { cellIndex, closestXCenter, cellBound ->
                    val xCenter = (cellBound.left + cellBound.right) / 2
                    if (abs(x - xCenter) < abs(x - closestXCenter)) {
                        index = cellIndex
                        xCenter
                    } else {
                        closestXCenter
                    }
                }
                text?.let {
                    // The selection only moves onto a cell that already holds a character, so a
                    // touch on an empty cell leaves the cursor in place. Returning true consumes
                    // the event, so EditText's own touch handling does not run.
                    if (index < it.length) setSelection(index)
                }

                return true
            }
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This loops for as long as viewScope is active and redraws on every tick.
        viewScope.launch {
            while (true) {
                if (!BuildFlags.isTestBuild()) {
                    cursorVisible = !cursorVisible
                }
                invalidate()
                delay(600)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor

        // Characters beyond codeLength are never drawn, even if the text is longer.
        val code = text.toString()
            .substring(
                0,
                codeLength.coerceAtMost(length())
            )

        code.forEachIndexed { index, char ->
            val string = char.toString()
            val rect = cellBounds[index]
            paint.getTextBounds(string, 0, 1, textBounds)
            // The glyph is centred horizontally in its cell. Vertically, the middle of its bounds
            // sits on the cell's centre line, and textBounds.bottom is subtracted to convert to a
            // baseline.
            canvas.drawText(
                string,
                rect.left + (rect.width() / 2f - (paint.measureText(string) / 2f)),
                rect.top + (rect.height() / 2f) +
                        textBounds.height() / 2 - textBounds.bottom,
                paint
            )
        }

        if (cursorVisible && hasFocus()) {
            // The clamp keeps the index inside cellBounds when the selection sits after the last
            // character. For example, with codeLength 4 and selection 4, cell 3 is used, and the
            // check below moves the cursor to that cell's right edge.
            val selectionStart = selectionStart.coerceAtMost(codeLength - 1)
            val selectionBounds = cellBounds[selectionStart]
            val cursorHeight = paint.fontSpacing
            cursorRect.top = selectionBounds.top + selectionBounds.height() / 2f - cursorHeight / 2f
            cursorRect.bottom = cursorRect.top + cursorHeight
            cursorRect.left = selectionBounds.left
            if (text != null && text?.length == 0) {
                cursorRect.left = cellBounds.firstOrNull()?.left ?: 0f
            }

            if (this.selectionStart == codeLength) {
                cursorRect.left = cellBounds.lastOrNull()?.right ?: 0f
            }
            cursorRect.right = cursorRect.left + cursorWidth
            canvas.drawRect(cursorRect, cursorPaint)
        }
    }

    private fun measureDigitWidth(paint: TextPaint): Int {
        var width = 0

        for (c in DIGITS) {
            width = width.coerceAtLeast(paint.measureText(c.toString()).toInt())
        }

        return width + cellGap / 2
    }



    private fun measureWidth(digitCount: Int): Int {
        // For example, digitWidth 20, cellGap 4, 4 digits and no padding give 96 pixels.
        return digitWidth * digitCount + cellGap * digitCount + paddingStart + paddingEnd
    }

    @Suppress("MagicNumber")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(codeLength)
        val fontMetrics = paint.fontMetrics
        // The height is 1.1 times the font's ascent-to-descent span.
        setMeasuredDimension(width, ((fontMetrics.descent - fontMetrics.ascent) * 1.1f).toInt())

        val height = measuredHeight.toFloat()

        var currentLeft = paddingStart.toFloat()

        // Cells are laid out left to right from paddingStart. Each is digitWidth wide, with a
        // cellGap between neighbours.
        for (rect in cellBounds) {
            rect.top = 0f
            rect.bottom = height
            rect.left = currentLeft
            rect.right = currentLeft + digitWidth
            currentLeft += digitWidth.toFloat() + cellGap
        }
    }

    companion object {
        private const val DIGITS = "0123456789"
    }
}
