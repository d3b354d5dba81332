/*
 * Renders a balance string and a plus icon by layering bitmaps on an offscreen canvas, then
 * copying the result to the view canvas. The init block reads the font and text size from XML
 * attributes and sets the starting size from the icon. onMeasure fits that size to the parent's
 * specs through measureDimension. onDraw draws nothing while bitmapCanvas, balanceBitmap or
 * textBitmap is null.
 */
package com.yandex.plus.ui.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import plusui.DrawableIds
import plusui.StyleableIds
import uiutils.dp
import uiutils.getDrawableCompat
import uiutils.getFontCompat
import uiutils.withStyledAttributes

class PlusPanelBalanceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var textBitmap: Bitmap? = null
    private var plusBitmap: Bitmap? = null

    private var shadowBitmap: Bitmap? = null
    private var shadowPlusBitmap: Bitmap? = null

    private var balanceBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null

    private var textWidth = 0f
    private var iconOffset = 0f

    private var textX = 0f
    private var iconX = 0f

    private var hasPlusIcon = false

    /**
     * The non-null assertion throws during construction if the drawable cannot be loaded.
     */
    private val icon = context.getDrawableCompat(DrawableIds.yandex_plus__payment_sdk_ui_ic_plus_payment_btn)!!

    private val textPaint = Paint()
    /**
     * With SRC_IN, source pixels appear only where the offscreen canvas already has coverage.
     */
    private val iconPaint = Paint().apply { this.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
    private val shadowPaint = Paint()

    private var textSize = defaultTextSize

    private val textColor = Color.BLACK

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    var balanceText: String = ""
        private set

    private var measuredHeight = 0
    private var measuredWidth = 0

    init {
        withStyledAttributes(
            attrs = attrs,
            styleableRes = StyleableIds.PlusPanelBalanceTextView,
        ) { typedArray ->
            typedArray.getResourceId(StyleableIds.PlusPanelBalanceTextView_android_fontFamily, 0).takeIf { it > 0 }?.let {
                val typeface = context.getFontCompat(it)
                textPaint.typeface = typeface
            }
            // If the attribute is absent, the current value, defaultTextSize, is kept.
            textSize = typedArray.getDimension(StyleableIds.PlusPanelBalanceTextView_android_textSize, textSize)
        }
        textPaint.textSize = textSize
        textPaint.color = textColor

        // Both dimensions start from the smaller icon side, and iconOffset is still 0 here, so a
        // 24x20 icon gives a 20x20 size.
        val iconSize = iconSize
        measuredHeight = iconSize
        measuredWidth = contentWidth
    }

    /**
     * measuredHeight stands in for the icon's width, so the icon is treated as square.
     */
    private val contentWidth: Int
        get() = iconOffset.toInt() + measuredHeight

    private val iconSize: Int
        get() = minOf(icon.intrinsicHeight, icon.intrinsicWidth)

    private fun getTextBaselineY(): Float {
        // For example, measuredHeight 40 and textWidth 20 give 40 - (20 - 10) = 30.
        return measuredHeight - (measuredHeight / 2f - textWidth / 2f)
    }

    // Resolves a dimension from the measure spec, reporting the spec size to onSize.
    private fun measureDimension(
        desired: Int,
        measureSpec: Int,
        onSize: ((Int) -> Unit)? = null,
    ): Int {
        var result = desired
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // The callback runs before the mode check, so it receives the spec size even in
        // UNSPECIFIED mode.
        onSize?.invoke(specSize)

        // For desired 120, AT_MOST 100 yields 100, EXACTLY 80 yields 80, and UNSPECIFIED keeps
        // 120.
        if (specMode == MeasureSpec.AT_MOST) {
            result = minOf(desired, specSize)
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        val bitmapCanvas = bitmapCanvas ?: return
        val balanceBitmap = balanceBitmap ?: return
        val textBitmap = textBitmap ?: return

        // The text is drawn first, so every bitmap drawn after it layers over it.
        bitmapCanvas.drawText(
            balanceText,
            textX,
            getTextBaselineY(),
            textPaint,
        )

        if (hasPlusIcon) {
            shadowBitmap?.let { bitmapCanvas.drawBitmap(it, 0f, 0f, iconPaint) }
            // When a shadow plus bitmap exists, the text bitmap is drawn plainly and the shadow
            // goes over it with shadowPaint; otherwise only the text bitmap is drawn, with
            // shadowPaint.
            shadowPlusBitmap
                ?.let {
                    bitmapCanvas.drawBitmap(textBitmap, iconX, 0f, null)
                    bitmapCanvas.drawBitmap(it, iconX, 0f, shadowPaint)
                }
                ?: bitmapCanvas.drawBitmap(textBitmap, iconX, 0f, shadowPaint)
        } else {
            // The layering is the same without the icon, except the plus bitmap sits at the origin
            // instead of at iconX.
            plusBitmap
                ?.let {
                    bitmapCanvas.drawBitmap(textBitmap, iconX, 0f, null)
                    bitmapCanvas.drawBitmap(it, 0f, 0f, shadowPaint)
                }
                ?: bitmapCanvas.drawBitmap(textBitmap, iconX, 0f, shadowPaint)
        }

        // Only the composed offscreen bitmap reaches the view canvas.
        canvas.drawBitmap(balanceBitmap, 0f, 0f, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width callback overwrites measuredWidth with the raw spec size, while the height is
        // never stored back.
        val width = measureDimension(
            desired = contentWidth,
            measureSpec = widthMeasureSpec,
            onSize = { measuredWidth = it },
        )

        val height = measureDimension(
            desired = measuredHeight,
            measureSpec = heightMeasureSpec,
        )

        setMeasuredDimension(width, height)
    }

    private companion object {

        val defaultTextSize = 32.dp
    }
}
