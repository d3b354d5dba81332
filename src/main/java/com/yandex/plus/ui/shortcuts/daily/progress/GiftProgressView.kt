/*
 * Shows a text label at a fixed height from a dimension resource. Construction applies the theme's
 * progress font, text size, start-aligned centred text and horizontal padding. Measuring takes the
 * width as given and pins the height. Detaching from the window cancels the progress animator.
 */
package com.yandex.plus.ui.shortcuts.daily.progress

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import animation.ProgressAnimator
import plusres.Attrs
import plusres.Dimens
import viewutils.FontUtils
import viewutils.ThemeUtils
import viewutils.ViewAttributeReader

internal class GiftProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Pixel values are read once at construction, so later resource or configuration changes reach
     * only new instances.
     */
    private val height = ViewAttributeReader.getDimensionPixelSize(this, Dimens.giftProgressHeight)
    private val strokeWidth = ViewAttributeReader.getDimensionPixelSize(this, Dimens.giftProgressStrokeWidth).toFloat()
    private val sidePadding = ViewAttributeReader.getDimensionPixelSize(this, Dimens.giftProgressSidePadding).toFloat()
    private val shapeDrawable = ShapeDrawable()

    private lateinit var animator: ProgressAnimator

    init {
        // The single-argument overload reads the value as sp, so the text scales with the user's
        // font size setting.
        setTextSize(14f)
        setTypeface(
            FontUtils.getFont(
                context,
                ThemeUtils.resolveAttribute(context.theme, Attrs.progressFont).resourceId,
            )
        )
        setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        // View-start alignment follows layout direction, so in right-to-left layouts the text
        // moves to the right edge.
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        // Only the horizontal padding is replaced; top and bottom keep whatever padding the
        // inflated attributes set.
        setPadding(
            /* left = */ sidePadding.toInt(),
            /* top = */ paddingTop,
            /* right = */ sidePadding.toInt(),
            /* bottom = */ paddingBottom,
        )
        // The animator is assigned during construction, so the lateinit field is always set before
        // onDetachedFromWindow can read it.
        animator = ProgressAnimator()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the spec's size in every measure mode, and the height ignores the spec
        // entirely.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            height,
        )
    }

    companion object
}
