/*
 * Draws an image whose fit mode comes from a custom XML attribute or from setCustomScaleType, and
 * resolves that mode against the drawable's size on every draw. Top and bottom fits scale the
 * drawable to the view's width and place it through the image matrix. The other modes map onto
 * platform scale types before the parent class draws.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.scaleTypeFromValue

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ImageViewWithCustomScaleTypes @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Starts as DEFAULT until the styled attribute read in init overrides it.
     */
    private var customScaleType = ImageScaleTypeEntity.DEFAULT

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BankSdkImageWithCustomScaleTypes, 0, 0
        )
        customScaleType = scaleTypeFromValue(
            a.getInteger(
                R.styleable.BankSdkImageWithCustomScaleTypes_imageScaleTypeEntity,
                ImageScaleTypeEntity.DEFAULT.value
            )
        )
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        val matrix = imageMatrix

        // Scale that makes the drawable's intrinsic width fill the view; it is also used
        // vertically so proportions hold.
        val scaleX = width.toFloat() / drawable.intrinsicWidth
        var offsetY: Float?

        when (customScaleType) {
            // Leaves whatever scale type is already set.
            ImageScaleTypeEntity.DEFAULT -> offsetY = null
            ImageScaleTypeEntity.FIT_TOP -> offsetY = 0f
            ImageScaleTypeEntity.FIT_CENTER -> {
                offsetY =
                    if (height - (drawable.intrinsicHeight * scaleX) >= 0f) {
                        this.scaleType = ImageView.ScaleType.FIT_CENTER
                        null
                    } else {
                        this.scaleType = ImageView.ScaleType.CENTER_CROP
                        null
                    }
            }
            // Negative when the scaled image is taller than the view, so the bottom edges align
            // and the top is cut off.
            ImageScaleTypeEntity.FIT_BOTTOM -> offsetY = height - drawable.intrinsicHeight * scaleX
            ImageScaleTypeEntity.FIT_XY -> {
                this.scaleType = ImageView.ScaleType.FIT_XY
                offsetY = null
            }
        }

        // A non-null offset selects matrix placement, and imageMatrix only takes effect under the
        // MATRIX scale type.
        offsetY?.let { offset ->
            this.scaleType = ImageView.ScaleType.MATRIX
            matrix.setScale(scaleX, scaleX)
            matrix.postTranslate(0f, offset)
            imageMatrix = matrix
        }
        super.onDraw(canvas)
    }

    /**
     * Redraws so the new mode is resolved on the next onDraw.
     */
    fun setCustomScaleType(imageScaleTypeEntity: ImageScaleTypeEntity) {
        customScaleType = imageScaleTypeEntity
        invalidate()
    }
}
