// Stand-in for the bank SDK's view animation helpers (missing from this checkout;
// animations.AnimationHelper and mc.AnimationHelper to their callers): the view property animators
// that fade a view in and out and slide it, for the caller to time and start.
package com.yandex.bank.widgets.common

import android.view.View
import android.view.ViewPropertyAnimator

object AnimationHelper {

    fun fadeIn(view: View): ViewPropertyAnimator = view.animate().alpha(1f)

    fun fadeOut(view: View): ViewPropertyAnimator = view.animate().alpha(0f)

    /** Shows the view, then fades it in. */
    fun fadeInAndShow(view: View): ViewPropertyAnimator =
        view.animate().alpha(1f).withStartAction { view.visibility = View.VISIBLE }

    /** Fades the view out, then takes it out of the layout. */
    fun fadeOutAndGone(view: View): ViewPropertyAnimator =
        view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }

    fun animateTranslationY(view: View, translationY: Float): ViewPropertyAnimator =
        view.animate().translationY(translationY)

    /** Slides the view back from where it was moved to its place. */
    fun slideIn(view: View): ViewPropertyAnimator = view.animate().translationY(0f)

    /** Slides the view down by [distance] pixels. */
    fun slideOut(view: View, distance: Float): ViewPropertyAnimator =
        view.animate().translationY(distance)
}
