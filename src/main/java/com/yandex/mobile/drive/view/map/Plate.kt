/*
 * Draws a fixed-size car plate. Setting plate splits the text into four upper-cased parts and
 * invalidates the view. onDraw then lays those parts, a rounded white frame, a divider and a logo
 * at hard-coded dp offsets. A click listener holds the view only through a weak reference; it
 * copies the current plate text to the clipboard and asks the current screen to show a toast.
 * Until plate is first set the parts are null, so none of them is drawn.
 */
package com.yandex.mobile.drive.view.map

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.Dimens as DensityUtils
import app.resources.DrawableIds
import app.ui.util.FontType
import app.ui.util.ViewUtilsKt as ViewUtils
import android.content.ClipData
import app.ScreenActivity
import app.drive.common.StringResources
import java.lang.ref.WeakReference

class Plate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var firstLetter: String? = null
    private var digits: String? = null
    private var letters: String? = null
    private var region: String? = null

    /**
     * Small paint for the first letter, the letter pair and the region; the digits use
     * largeTextPaint instead.
     */
    private val textPaint = TextPaint().apply {
        FontType.REGULAR.applyToPaint(this, context)
        color = Color.BLACK
        style = Paint.Style.FILL
        textSize = DensityUtils.dp(14)
        isAntiAlias = true
        isLinearText = true
    }

    private val backgroundPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
        isLinearText = true
    }

    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#D5D5D5")
        strokeWidth = DensityUtils.dp(1)
    }

    private val largeTextPaint = TextPaint().apply {
        FontType.REGULAR.applyToPaint(this, context)
        color = Color.BLACK
        style = Paint.Style.FILL
        textSize = DensityUtils.dp(20.3)
        isAntiAlias = true
        isLinearText = true
    }

    /**
     * Scratch rectangle reused by every getTextBounds call in onDraw, so it only holds the bounds
     * of the text measured just before it.
     */
    private val textBounds = Rect()
    /**
     * Loaded once; while it is null onDraw draws nothing at all, not even the frame.
     */
    private val logo: Drawable? = context.getDrawable(DrawableIds.plate)

    init {
        // The listener gets only a weak reference, so it doesn't keep the view alive; clipboard
        // may be null, and then a click only shows the toast.
        val reference = WeakReference<Plate>(this)
        val holder = WeakViewHolder(reference)
        val clipboard = context.getSystemService("clipboard") as ClipboardManager?
        setOnClickListener(ClipboardListener(holder, clipboard))
    }

    /**
     * Plate in text form: the first character, the next three, the next two and the rest
     * are drawn as separate upper-cased parts.
     */
    var plate: String = ""
        set(value) {
            // Equal values return early, so no substring work or redraw happens. Example:
            // "a123bc77" gives A, 123, BC and 77; "a12" gives A, 12 and two empty parts, because
            // each slice is cut at the string's length.
            if (field != value) {
                field = value
                firstLetter = if (value.isNotEmpty()) value.substring(0 until 1).uppercase() else ""
                digits = if (value.length > 1) {
                    value.substring(1 until Math.min(4, value.length)).uppercase()
                } else {
                    ""
                }
                letters = if (value.length > 4) {
                    value.substring(4 until Math.min(6, value.length)).uppercase()
                } else {
                    ""
                }
                region = if (value.length > 6) {
                    value.substring(6 until value.length).uppercase()
                } else {
                    ""
                }
                // Schedules onDraw so the new parts appear.
                invalidate()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null && logo != null) {
            // Fill and stroke share one rectangle inset by 1dp, so the 1dp border stays inside the
            // view.
            canvas.drawRoundRect(
                DensityUtils.dp(1),
                DensityUtils.dp(1),
                width - DensityUtils.dp(1),
                height - DensityUtils.dp(1),
                DensityUtils.dp(3),
                DensityUtils.dp(3),
                backgroundPaint
            )
            canvas.drawRoundRect(
                DensityUtils.dp(1),
                DensityUtils.dp(1),
                width - DensityUtils.dp(1),
                height - DensityUtils.dp(1),
                DensityUtils.dp(3),
                DensityUtils.dp(3),
                borderPaint
            )
            // Divider 29dp from the right edge, splitting off the area for the region and the
            // logo.
            canvas.drawLine(
                width - DensityUtils.dp(29), 0f,
                width - DensityUtils.dp(29), height.toFloat(), borderPaint
            )

            region?.let { text ->
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                // x centers the text within the last 30dp of the width; subtracting exactCenterY,
                // which is negative for text above the baseline, puts the text's vertical middle
                // at 11dp.
                canvas.drawText(
                    text,
                    width - DensityUtils.dp(30) + (DensityUtils.dp(30) - textBounds.width()) / 2f,
                    DensityUtils.dp(11) - textBounds.exactCenterY(), textPaint
                )
            }

            firstLetter?.let { letter ->
                textPaint.getTextBounds(letter, 0, letter.length, textBounds)
                // Each left part is centered on a fixed x of 12dp, 37dp or 68dp, independent of
                // the view's width.
                canvas.drawText(letter, DensityUtils.dp(12) - textBounds.width() / 2f, DensityUtils.dp(15) - textBounds.exactCenterY(), textPaint)
            }
            digits?.let { digits ->
                largeTextPaint.getTextBounds(digits, 0, digits.length, textBounds)
                canvas.drawText(digits, DensityUtils.dp(37) - textBounds.width() / 2f, DensityUtils.dp(13.5) - textBounds.exactCenterY(), largeTextPaint)
            }
            letters?.let { lettrs ->
                textPaint.getTextBounds(lettrs, 0, lettrs.length, textBounds)
                canvas.drawText(lettrs, DensityUtils.dp(68) - textBounds.width() / 2f, DensityUtils.dp(15) - textBounds.exactCenterY(), textPaint)
            }

            // Center the logo horizontally inside the right-hand area and align it at the bottom.
            val areaLeft = (width - DensityUtils.dp(29)).toDouble()
            // Example: if 29dp is 58 px and the logo is 20 px wide, left is 19 px past the
            // divider; top leaves 3dp below the logo.
            val left = (DensityUtils.dp(29) - logo.intrinsicWidth) / 2.0 + areaLeft
            val top = height - logo.intrinsicHeight - DensityUtils.dp(3)
            logo.setBounds(
                left.toInt(), top.toInt(), (left + logo.intrinsicWidth).toInt(),
                (top + logo.intrinsicHeight).toInt()
            )
            logo.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored, so layout parameters can't resize it: the view is always
        // 116 by 28 dp.
        setMeasuredDimension(DensityUtils.dp(116).toInt(), DensityUtils.dp(28).toInt())
    }
}

/** Holds the plate weakly, so that its click listener doesn't keep it alive. */
private class WeakViewHolder(val reference: WeakReference<Plate>)

/** A tap on the plate copies its number to the clipboard and tells so in a toast. */
private class ClipboardListener(val holder: WeakViewHolder, val clipboard: ClipboardManager?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns silently once the view has been collected.
        val plate = holder.reference.get() ?: return
        clipboard?.setPrimaryClip(ClipData.newPlainText("number", plate.plate))
        // The toast is shown whenever holder.current is non-null, whether or not the clipboard was
        // available.
        ScreenActivity.holder.current?.showToast(StringResources.number_copied)
    }
}
