/*
 * Copies each frame's color from an ArgbEvaluator animator into the screen's backgroundView; the
 * animated values must be Int.
 */
package app.promocode

import android.animation.ValueAnimator

internal class BackgroundColorListener(
    private val screen: PromoCodeActivationScreen
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val color = animator.animatedValue as Int
        screen.backgroundView.setBackgroundColor(color)
    }
}
