/*
 * Sizes an image view so its width follows the drawable's intrinsic aspect ratio at whatever
 * height the parent offers; without a drawable, standard measurement applies.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ImageViewWithAspectRatio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        drawable?.let {
            val height = View.MeasureSpec.getSize(heightMeasureSpec)
            val aspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
            // The width spec is ignored: a 200x100 drawable with a 48px height gives a ratio of
            // 2.0 and a measured width of 96.
            setMeasuredDimension((height * aspectRatio).toInt(), height)
        } ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
