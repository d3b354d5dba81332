/*
 * Moves the spinner's image along an ellipse, reading the animated value as an angle in degrees.
 * The horizontal radius is 0.7 of the spinner's width and the vertical radius is 1.5 × dp90; at
 * 90° the offset is (0, 1.5 × dp90).
 */
package app.map.panel

import android.animation.ValueAnimator
import app.Dimens
import kotlin.math.cos
import kotlin.math.sin

internal class OrbitAnimatorListener(private val spinner: LoadingSpinner) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        val cos = cos(Math.toRadians(value.toDouble())).toFloat()
        val sin = sin(Math.toRadians(value.toDouble())).toFloat()
        spinner.spinnerImage.translationX = (spinner.measuredWidth.toFloat() * 0.7f) * cos
        spinner.spinnerImage.translationY = (1.5f * Dimens.dp90) * sin
    }
}
