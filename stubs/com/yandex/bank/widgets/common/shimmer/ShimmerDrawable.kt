// Stand-in for the bank SDK's shimmer (missing from this checkout; drawables.ShimmerDrawable and
// shimmer.ShimmerDrawable to its callers): a drawable that sweeps a soft band of the shimmer colour
// across its bounds while it runs, and the settings it is drawn with.
package com.yandex.bank.widgets.common.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import com.yandex.bank.core.utils.ColorModel

data class ShimmerArgs(
    val context: Context,
    val color: ColorModel = ColorModel.Raw(DEFAULT_COLOR),
    val alpha: Float = DEFAULT_ALPHA,
    val durationMs: Long = DEFAULT_DURATION_MS,
    val isAnimated: Boolean = true,
    val useHardwareLayer: Boolean = true,
) {
    companion object {
        private const val DEFAULT_COLOR = 0xFFFFFFFF.toInt()
        private const val DEFAULT_ALPHA = 0.5f
        private const val DEFAULT_DURATION_MS = 1_200L

        /** The settings a shimmer layout's attributes give (BankSdkShimmerFrameLayout); the rest default. */
        fun fromAttributes(context: Context, attributes: android.content.res.TypedArray): ShimmerArgs {
            return ShimmerArgs(
                context = context,
                color = ColorModel.Raw(
                    attributes.getColor(com.yandex.bank.widgets.common.R.styleable.BankSdkShimmerFrameLayout_shimmerColor, DEFAULT_COLOR)
                ),
                alpha = attributes.getFloat(
                    com.yandex.bank.widgets.common.R.styleable.BankSdkShimmerFrameLayout_shimmerAlpha, DEFAULT_ALPHA
                ),
                durationMs = attributes.getInt(
                    com.yandex.bank.widgets.common.R.styleable.BankSdkShimmerFrameLayout_shimmerDuration,
                    DEFAULT_DURATION_MS.toInt()
                ).toLong(),
            )
        }
    }
}

class ShimmerDrawable(private val context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private var progress = 0f
    private var autoStart = false
    private var animator: ValueAnimator? = null

    var params: ShimmerArgs = ShimmerArgs(context)
        set(value) {
            field = value
            paint.shader = null
            invalidateSelf()
        }

    val isShimmering: Boolean
        get() = animator?.isStarted == true

    fun setArgs(args: ShimmerArgs) {
        params = args
    }

    fun setAutoStart(enabled: Boolean) {
        autoStart = enabled
    }

    /** Starts the sweep if the drawable is set to start by itself once its view is attached. */
    fun startOnAttach() {
        if (autoStart) start()
    }

    fun start() {
        if (isShimmering || !params.isAnimated) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = params.durationMs
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidateSelf()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (!isShimmering) return
        val width = bounds.width().toFloat()
        if (width <= 0f) return
        if (paint.shader == null) {
            val color = params.color.resolveColor(context)
            val band = (color and 0x00FFFFFF) or ((params.alpha.coerceIn(0f, 1f) * 255).toInt() shl 24)
            val clear = color and 0x00FFFFFF
            paint.shader = LinearGradient(
                0f, 0f, width, 0f, intArrayOf(clear, band, clear), floatArrayOf(0.3f, 0.5f, 0.7f),
                Shader.TileMode.CLAMP
            )
        }
        shaderMatrix.setTranslate((progress * 2f - 1f) * width + bounds.left, bounds.top.toFloat())
        paint.shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(bounds, paint)
    }

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        super.onBoundsChange(bounds)
        paint.shader = null
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
