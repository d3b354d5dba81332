/*
 * A TextView that resizes its compound drawables to a width and height given in layout attributes,
 * optionally keeping each drawable's proportions. The constructor reads the three attributes and
 * recycles the TypedArray. It then resizes the drawables the TextView already took from XML.
 * setDrawableEnd replaces the drawables and resizes again. Resizing edits each drawable's bounds
 * and then sets the drawables back so the view uses the new sizes.
 */
package com.yandex.plus.pay.ui.core.internal.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import payuicore.R

internal class PaySdkCompoundDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Zero, the default when the attribute is absent, keeps the drawable's own width;
     * drawableHeight works the same way.
     */
    private val drawableWidth: Int
    private val drawableHeight: Int
    private val keepAspectRatio: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PaySdkCompoundDrawableTextView,
            defStyleAttr,
            defStyleRes,
        )
        drawableWidth = readWidthAttr(typedArray)
        drawableHeight = readHeightAttr(typedArray)
        // All values are read before recycle, since a recycled TypedArray must not be used again.
        keepAspectRatio = readKeepAspectRatio(typedArray)
        typedArray.recycle()
        // Runs only after the fields are assigned, because resizing reads them.
        resizeCompoundDrawables()
    }

    private fun readHeightAttr(typedArray: TypedArray): Int =
        typedArray.getDimensionPixelSize(R.styleable.PaySdkCompoundDrawableTextView_drawableHeight, 0)

    private fun readWidthAttr(typedArray: TypedArray): Int =
        typedArray.getDimensionPixelSize(R.styleable.PaySdkCompoundDrawableTextView_drawableWidth, 0)

    private fun readKeepAspectRatio(typedArray: TypedArray): Boolean =
        typedArray.getBoolean(R.styleable.PaySdkCompoundDrawableTextView_keepAspectRatio, false)

    private fun resizeCompoundDrawables() {
        // Visits the start, top, end and bottom slots in that order; empty slots are null and are
        // skipped.
        compoundDrawablesRelative.forEach { drawable ->
            if (drawable != null) {
                drawable.bounds.apply {
                    val originWidth = width()
                    val originHeight = height()
                    // A side without a positive attribute keeps its current size: with bounds
                    // 24x24, width 16 and no height, the plain branch gives 16x24.
                    val newWidth = if (drawableWidth > 0) drawableWidth else originWidth
                    val newHeight = if (drawableHeight > 0) drawableHeight else originHeight
                    // With a zero original height there is no ratio, so the plain branch runs even
                    // when keepAspectRatio is set.
                    if (keepAspectRatio && originHeight > 0) {
                        // The only requested side, or the larger one when both are set, wins;
                        // the other one follows the original proportions.
                        val ratio = originWidth.toDouble() / originHeight
                        // Example: original 20x10 gives a ratio of 2.0. Width 30 with no height
                        // gives 30x15, and height 5 with no width gives 10x5. With both set, a
                        // tie goes to the height branch.
                        if (drawableHeight <= 0 || (drawableWidth > 0 && newWidth > newHeight)) {
                            right = left + newWidth
                            bottom = top + (newWidth / ratio).toInt()
                        } else {
                            bottom = top + newHeight
                            right = left + (newHeight * ratio).toInt()
                        }
                    } else {
                        right = left + newWidth
                        bottom = top + newHeight
                    }
                }.let {
                    // The edited rect is passed back through setBounds so the drawable applies the
                    // new size.
                    drawable.bounds = it
                }
            }
        }
        // Setting the same drawables again makes the TextView lay them out with the bounds just
        // set, which this call uses as they are.
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3],
        )
    }

    /**
     * Passing 0 removes any start, top and bottom drawables. The end drawable first gets its
     * intrinsic bounds, and the resize then applies the configured size.
     */
    fun setDrawableEnd(drawableResId: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableResId, 0)
        resizeCompoundDrawables()
    }
    
}
