/*
 * Forwards each animation frame's float value to the target's alpha, so a ValueAnimator fades a
 * ViewStyle.
 */
package app.car.preview

import android.animation.ValueAnimator
import app.map.panel.ViewStyle

class AlphaUpdateListener(
        val target: ViewStyle
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        target.setAlpha(animator.animatedValue as Float)
    }
}
