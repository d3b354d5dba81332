/*
 * A round floating button that shows a compass icon while the camera is rotated and a location
 * icon otherwise, and fades in and out instead of changing visibility. It starts fully
 * transparent. animateVisible drives its alpha, and dispatchTouchEvent ignores touches while alpha
 * is below 0.5, so a hidden or half-faded button takes no taps.
 */
package app.map.locator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.Dimens
import app.drive.common.DrawableIds
import app.ui.util.exactSpec

class CompassButton(context: Context, attrs: AttributeSet? = null) :
        AppCompatImageView(context, attrs) {

    /**
     * The target of the last animateVisible call, not the current alpha; false matches the initial
     * alpha of 0.
     */
    var visible = false

    private var fadeAnimator: ValueAnimator? = null

    var cameraRotated = false
        set(value) {
            // Swaps the icon only on a real change, so setting the same value again does nothing.
            if (field != value) {
                field = value
                updateIcon(value)
            }
        }

    init {
        setBackgroundResource(DrawableIds.ripple_circle_white)
        updateIcon(cameraRotated)
        elevation = Dimens.dpToPx(5)
        scaleType = ImageView.ScaleType.CENTER
        isFocusable = true
        isClickable = true
        alpha = 0f
    }

    fun updateIcon(isCompass: Boolean) {
        setImageResource(if (isCompass) {
            DrawableIds.vec_compass
        } else {
            DrawableIds.vec_location
        })
    }

    fun animateVisible(visible: Boolean) {
        if (this.visible != visible) {
            this.visible = visible

            // Cancels the running fade so two animators don't write alpha at once; starting from
            // the current alpha lets a reversed fade continue smoothly, e.g. from 0.4 up to 1 over
            // 250 ms.
            fadeAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(alpha, if (visible) 1f else 0f)
            fadeAnimator = animator
            animator.addUpdateListener { animation ->
                alpha = animation.animatedValue as Float
            }
            animator.duration = 250L
            animator.start()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // E.g. at alpha 0.3 the event is dropped and false returned; at 0.5 or above it is handled
        // normally.
        return alpha >= 0.5f && super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs: width is always exactly 44dp, height exactly
        // LayoutSizes.ROUTE_MARGIN_PX.
        super.onMeasure(Dimens.dpToPx(44).exactSpec(), LayoutSizes.ROUTE_MARGIN_PX.exactSpec())
    }
}
