package app.ui.util

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** Runs onEnd when a transition ends (the address picker lays its panels out again then). */
class TransitionEndListener(private val onEnd: () -> Unit) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        onEnd()
    }
}
