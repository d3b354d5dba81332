/*
 * Image view whose drawing goes through a RoundedCornersDelegate. The delegate is configured from
 * the cornerRadius and corners XML attributes and is told about size changes. An optional
 * anti-aliased background fill, set through setRoundedBackgroundColor, is painted inside the same
 * delegate call before the image.
 */
package com.yandex.mobile.drive.map.content.adventure

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.mobile.drive.R

class RoundedCornersImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val delegate: RoundedCornersDelegate
    private var backgroundPaint: Paint? = null

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedCornersImageView,
            defStyleAttr,
            0,
        )
        val radius = a.getDimension(R.styleable.RoundedCornersImageView_cornerRadius, 0.0f)
        // A corners value of 0, which is also the default when the attribute is missing, becomes
        // the boolean passed to the delegate factory.
        val corners = a.getInteger(R.styleable.RoundedCornersImageView_corners, 0)
        a.recycle()

        delegate = RoundedCornersDelegate.create(this, corners == 0)
        delegate.setRadius(radius)
    }

    override fun onDraw(canvas: Canvas) {
        // The background rectangle and super.onDraw both run inside the delegate's block, so the
        // image is drawn over the fill.
        delegate.draw(canvas) {
            backgroundPaint?.let { paint ->
                canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), paint)
            }
            super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        delegate.onSizeChanged(w, h)
    }

    fun setCornerRadius(radius: Float) {
        delegate.setRadius(radius)
    }

    fun setRoundedBackgroundColor(color: Int) {
        if (backgroundPaint == null) {
            backgroundPaint = Paint()
            backgroundPaint?.isAntiAlias = true
        }

        backgroundPaint?.color = color

        invalidate()
    }
}
