/*
 * A FrameLayout that paints a ShimmerDrawable on top of its children and switches its own and its
 * children's visibility and alpha according to a ShimmerStatus. The constructor builds ShimmerArgs
 * either from defaults or from XML attributes and picks a layer type from them. The drawable's
 * bounds follow each layout pass. It is started through startOnAttach when the view is attached
 * and stopped when the view is detached. Because the drawable's callback is this view and
 * verifyDrawable accepts it, the drawable's own invalidations redraw this layout.
 */
package com.yandex.bank.widgets.common.shimmer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.ui.animateAlpha
import com.yandex.bank.core.utils.ui.dpToPxFloat
import com.yandex.bank.widgets.common.R.styleable as BottomSheetAttrs

import com.yandex.bank.core.utils.ui.animateVisibility

@SuppressLint("CustomViewStyleable")
open class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shimmerDrawable: ShimmerDrawable = ShimmerDrawable(context)

    private val paint = Paint()

    private val defStyle = defStyleAttr

    private var currentStatus: ShimmerStatus? = null

    init {
        // Clears the will-not-draw flag, so the framework does not treat this view as having
        // nothing of its own to draw.
        setWillNotDraw(false)
        // Together with verifyDrawable, this lets the drawable's invalidateSelf reach this view
        // and trigger a redraw.
        shimmerDrawable.callback = this

        // Without XML attributes, default ShimmerArgs are used. Otherwise the styled attributes
        // are parsed with style resource 0 as the fallback, and the TypedArray is recycled only
        // after parsing.
        if (attrs == null) {
            setShimmer(ShimmerArgs(context))
        } else {
            val a = context.obtainStyledAttributes(attrs, BottomSheetAttrs.BankSdkShimmerFrameLayout, defStyleAttr, DEFAULT_STYLE)
            setShimmer(ShimmerArgs.fromAttributes(context, a))
            a.recycle()
        }
    }

    private fun setShimmer(args: ShimmerArgs) {
        shimmerDrawable.setArgs(args)
        // A hardware layer is used only when the args are both animated and ask for one. A
        // non-animated shimmer never gets a layer.
        if (args.isAnimated) {
            val layerType = if (args.useHardwareLayer) {
                LAYER_TYPE_HARDWARE
            } else {
                LAYER_TYPE_NONE
            }
            setLayerType(layerType, paint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
    }

    fun setShimmerStatus(shimmerStatus: ShimmerStatus) {
        // An equal status returns early, so repeated calls do not restart the fade animations.
        if (shimmerStatus == currentStatus) return
        val progress = shimmerStatus.params
        currentStatus = shimmerStatus
        if (shimmerStatus is ShimmerStatus.Running) {
            children.forEach { it.animateVisibility(true, progress.childFadeInDuration) }
        } else if (shimmerStatus is ShimmerStatus.Starting) {
            // Makes the layout visible and opaque, moves it up by the translationY value converted
            // from dp, then calls animateAlpha with target 0 while the children fade in.
            isVisible = true
            alpha = 1f
            translationY = (-progress.translationY).dpToPxFloat()
            animateAlpha(this, 0f, progress.alphaDuration)
            children.forEach { it.animateVisibility(true, progress.childFadeInDuration) }
        } else if (shimmerStatus is ShimmerStatus.Stopped) {
            alpha = 1f
            isVisible = true
            children.forEach { it.isVisible = false }
        } else if (shimmerStatus is ShimmerStatus.Stopping) {
            animateVisibility(false, progress.fadeOutDuration, startDelay = progress.fadeOutDelay)
            children.forEach { it.animateVisibility(false, progress.childFadeOutDuration) }
        }
    }

    fun startShimmer() {
        shimmerDrawable.start()
    }

    fun stopShimmer() {
        shimmerDrawable.stop()
    }

    /**
     * The drawable is drawn after the children, so the shimmer covers them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        shimmerDrawable.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.startOnAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shimmerDrawable.stop()
    }

    /**
     * Bounds are reset on every layout in local coordinates, so the shimmer always spans the full
     * current size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    fun setAutoStart(enabled: Boolean) {
        shimmerDrawable.setAutoStart(enabled)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == shimmerDrawable
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
