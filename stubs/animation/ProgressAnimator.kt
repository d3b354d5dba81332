// Stand-in for the Plus UI's missing ProgressAnimator: drives the daily-quest progress fill and is
// cancelled when its view leaves the window.
package animation

import android.animation.ValueAnimator

class ProgressAnimator {
    private var animator: ValueAnimator? = null

    /** Animates from one progress fraction to another, reporting each step. */
    fun animate(from: Float, to: Float, durationMs: Long, onUpdate: (Float) -> Unit) {
        cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = durationMs
            addUpdateListener { onUpdate(it.animatedValue as Float) }
            start()
        }
    }

    fun cancel() {
        animator?.cancel()
        animator = null
    }
}
