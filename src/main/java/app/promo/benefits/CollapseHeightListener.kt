/*
 * Sets the holder's item view height to each Int value that a ValueAnimator produces while it
 * runs.
 */
package app.promo.benefits

import android.animation.ValueAnimator

class CollapseHeightListener(private val holder: PromoCodeViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = (animation.animatedValue as Int)
        holder.itemView.layoutParams.height = value
        // Changing layoutParams in place does not start a layout pass by itself.
        holder.itemView.requestLayout()
    }
}
