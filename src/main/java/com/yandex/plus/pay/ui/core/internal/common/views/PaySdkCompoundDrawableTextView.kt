/*
 * A TextView that resizes its compound drawables to sizes read from styled attributes. The
 * constructor reads the width, the height and the aspect-ratio flag once, recycles the attribute
 * array, and then resizes any drawables the layout already set. setDrawableEnd applies the same
 * sizing again after it replaces the drawables. Sizing changes only the right and bottom of each
 * drawable's bounds, so left and top stay where they were.
 */
package com.yandex.plus.pay.ui.core.internal.common.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import styles.CompoundDrawableTextViewStyleable

internal class PaySdkCompoundDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Target sizes in pixels, defaulting to 0; zero or less means the drawable keeps that side as
     * it is.
     */
    private val drawableWidth: Int
    private val drawableHeight: Int
    private val keepAspectRatio: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, CompoundDrawableTextViewStyleable.attrs, defStyleAttr, defStyleRes)
        drawableWidth = readDrawableWidth(typedArray)
        drawableHeight = readDrawableHeight(typedArray)
        keepAspectRatio = readKeepAspectRatio(typedArray)
        typedArray.recycle()
        // Must run after the three fields are assigned, since it reads them to size the drawables.
        applyDrawableBounds()
    }

    private fun readDrawableWidth(typedArray: TypedArray): Int =
        typedArray.getDimensionPixelSize(CompoundDrawableTextViewStyleable.drawableWidth, 0)

    private fun readDrawableHeight(typedArray: TypedArray): Int =
        typedArray.getDimensionPixelSize(CompoundDrawableTextViewStyleable.drawableHeight, 0)

    private fun readKeepAspectRatio(typedArray: TypedArray): Boolean =
        typedArray.getBoolean(CompoundDrawableTextViewStyleable.keepAspectRatio, false)

    private fun applyDrawableBounds() {
        // Slots come in the order start, top, end, bottom; empty slots stay null and are passed
        // back unchanged.
        val (startDrawable, topDrawable, endDrawable, bottomDrawable) = compoundDrawablesRelative
        listOfNotNull(startDrawable, topDrawable, endDrawable, bottomDrawable).forEach { drawable ->
            val bounds = drawable.bounds
            val originDrawableWidth = bounds.width()
            val originDrawableHeight = bounds.height()
            val newDrawableWidth = if (drawableWidth <= 0) originDrawableWidth else drawableWidth
            val newDrawableHeight = if (drawableHeight <= 0) originDrawableHeight else drawableHeight

            // These locals shadow the fields, so the conditions below reach the requested sizes
            // through this.
            val drawableWidth: Int
            val drawableHeight: Int
            // The only requested side, or the larger one when both are set, wins; the other one
            // follows the original proportions
            if (keepAspectRatio && originDrawableHeight > 0) {
                val originAspectRatio = originDrawableWidth.toDouble() / originDrawableHeight
                // Example: an original of 20x10 with width 40 and height 30 requested; both are
                // set and 40 > 30, so the width is 40 and the height is 40 / 2.0 = 20.
                if (this.drawableHeight <= 0 || (this.drawableWidth > 0 && newDrawableWidth > newDrawableHeight)) {
                    drawableWidth = newDrawableWidth
                    drawableHeight = (newDrawableWidth / originAspectRatio).toInt()
                } else {
                    drawableHeight = newDrawableHeight
                    // The result is truncated toward zero; a height of 15 with ratio 1.5 gives a
                    // width of 22.
                    drawableWidth = (newDrawableHeight * originAspectRatio).toInt()
                }
            } else {
                drawableWidth = newDrawableWidth
                drawableHeight = newDrawableHeight
            }
            bounds.right = bounds.left + drawableWidth
            bounds.bottom = bounds.top + drawableHeight
            drawable.bounds = bounds
        }
        setCompoundDrawablesRelative(startDrawable, topDrawable, endDrawable, bottomDrawable)
    }

    fun setDrawableEnd(@DrawableRes drawableRes: Int) {
        // Clears the start, top and bottom drawables and sets the end one at its intrinsic size,
        // which applyDrawableBounds then rescales.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)
        applyDrawableBounds()
    }
}
