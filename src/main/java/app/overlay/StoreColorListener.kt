package app.overlay

import android.animation.ValueAnimator

import androidx.appcompat.widget.AppCompatTextView

import app.ViewIds

class StoreColorListener(private val ad: UpdateAppDialogView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The dialog background and the store text take the same animated colour, so they change
        // together.
        ad.setBackgroundColor(animator.animatedValue as Int)
        val store = ad.findViewCached(ViewIds.store) as AppCompatTextView
        store.setTextColor(animator.animatedValue as Int)
    }
}
