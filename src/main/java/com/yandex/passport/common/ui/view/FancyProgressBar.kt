/*
 * Draws a loading indicator made of three concentric rings of arcs that rotate while the view is
 * attached to a window. onSizeChanged derives the stroke width from the view size and fits each
 * ring's rectangle. A repeating animator, started on attach and cancelled on detach, stores a 0..1
 * progress value and redraws, and onDraw turns that progress into each ring's start angle. All
 * arcs share one Paint, so a color or alpha change affects every ring at once.
 */
package com.yandex.passport.common.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import errors.unsupportedGetter
import kotlin.math.roundToInt

/**
 * View for showing loading progress. Draws rotating arcs.
 */
internal class FancyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Backed directly by the shared paint, so the value read is the one used for drawing; setting
     * it redraws the view.
     */
    @get:ColorInt
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    @get:ColorRes
    var colorResource: Int
        get() = unsupportedGetter()
        set(value) {
            // Resolves the resource to a colour and routes it through color, which also triggers
            // the redraw.
            color = context.resources.getColor(value)
        }

    /**
     * Fraction of the current animation cycle, from 0 to 1, written by the animator and read in
     * onDraw.
     */
    private var progress = 0f
    private var animator: Animator? = null
    /**
     * Stays 1 until the first onSizeChanged replaces it.
     */
    private var strokeWidth = 1f

    private val circles = listOf(
        Circle(1f / 3, ranges = firstArcRanges()),
        Circle(2f / 3, -1, ranges = secondArcRanges()),
        Circle(1f, ranges = thirdArcRanges())
    )

    private val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = Color.BLACK
        alpha = (255 * this@FancyProgressBar.alpha).roundToInt()
        strokeWidth = this@FancyProgressBar.strokeWidth
    }

    private fun layoutCircle(circle: Circle, width: Int, height: Int) =
        with(circle.rect) {
            // Insets each edge by the full stroke width. For example, width 300, scale 1/3 and
            // stroke 20 give left 150*(2/3)+20=120 and right 150*(4/3)-20=180.
            left = width / 2f * (1 - circle.scale) + strokeWidth
            right = width / 2f * (1 + circle.scale) - strokeWidth
            top = height / 2f * (1 - circle.scale) + strokeWidth
            bottom = height / 2f * (1 + circle.scale) - strokeWidth
        }

    /**
     * Each range's first value offsets the rotated start angle and its second is the sweep in
     * degrees; useCenter false draws only the arc line.
     */
    private fun drawCircle(canvas: Canvas, circle: Circle, startAngle: Float) =
        circle.ranges.forEach { range ->
            canvas.drawArc(
                circle.rect,
                startAngle + range.first,
                range.second,
                false,
                paint
            )
        }

    private fun startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1400
            addUpdateListener {
                progress = animatedValue as Float
                invalidate()
            }
            repeatCount = ValueAnimator.INFINITE
        }.apply { start() }
    }

    private fun stopAnimation() {
        animator?.cancel()
        // Dropping the reference lets the next attach build a fresh animator.
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) = with(canvas) {
        super.onDraw(canvas)
        // The start angle is progress*360*speed. For example, progress 0.25 with speed 1 gives 90
        // degrees, and a negative speed turns the ring the other way.
        circles.forEach { drawCircle(canvas, it, progress * 360 * it.speed) }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // For example, a 300x450 view gives 300/15 = 20.
        strokeWidth = Math.min(width, height) / 15f
        paint.strokeWidth = strokeWidth
        // Runs after strokeWidth is updated, because layoutCircle insets by it.
        circles.forEach { layoutCircle(it, width, height) }
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Keeps the paint's alpha in step with the view's alpha, e.g. 0.5 becomes 128.
        // The base constructor may call this before paint exists; paint then takes the alpha
        // when it is created.
        if (paint != null) {
            paint.alpha = (255 * alpha).roundToInt()
        }
    }
}
