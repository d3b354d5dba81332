/*
 * Resizes the holder's item view to each Int frame value that a ValueAnimator emits.
 */
package app.promo.benefits

import android.animation.ValueAnimator

class ExpandHeightListener(private val holder: PromoCodeViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This cast throws unless the animator produces Int values.
        val value = (animation.animatedValue as Int)
        holder.itemView.layoutParams.height = value
        holder.itemView.requestLayout()
    }
}
