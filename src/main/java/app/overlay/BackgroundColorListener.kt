package app.overlay

import android.animation.ValueAnimator

class BackgroundColorListener(private val target: LocationOverlayView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int colour values; any other value type makes this cast throw.
        target.setBackgroundColor(animation.animatedValue as Int)
    }
}
