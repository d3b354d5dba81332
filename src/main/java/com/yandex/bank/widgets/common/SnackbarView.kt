package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.databinding.SnackbarBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.core.utils.ui.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.bank.widgets.common.R.anim as AnimRes
import com.yandex.bank.widgets.common.AnimationHelper

class SnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SnackbarBinding.inflate(LayoutInflater.from(context), this, true)

    private val interpolator = AnimationUtils.loadInterpolator(context, AnimRes.INTERPOLATOR)

    private var dismissJob: Job? = null
    private var currentAnimator: ViewPropertyAnimator? = null

    init {
        visibility = View.GONE
    }

    fun show(
        text: Text,
        description: Text = Text.Empty,
        duration: Long = 4000,
        onDismiss: (() -> Unit)? = null
    ) {
        binding.title.text = text.resolve(context)
        binding.description.apply {
            // Text.Empty hides the description row, so a snackbar with only a title has no blank
            // line.
            visibility = if (description is Text.Empty) View.GONE else View.VISIBLE
            this.text = description.resolve(this@SnackbarView.context)
        }

        fadeIn()

        val scope = findViewTreeLifecycleOwner()?.lifecycleScope

        // Any earlier auto-hide is cancelled before a new one is scheduled, so repeated show calls
        // restart the timer instead of letting an older timer hide the new message.
        dismissJob?.cancel()
        dismissJob = null

        // A zero or negative duration, or a view with no lifecycle owner, keeps the snackbar up
        // until dismiss; onDismiss runs only on this timed path.
        if (duration > 0 && scope != null) {
            dismissJob = scope.launch {
                delay(duration)
                hide(onDismiss)
            }
        }
    }

    override fun onDetachedFromWindow() {
        dismiss()
        super.onDetachedFromWindow()
    }

    private fun fadeIn() {
        currentAnimator?.cancel()

        alpha = 0f
        // Resets to the starting pose before animating, so a show during a running hide starts
        // again from transparent and 16dp up.
        translationY = (-16).dp.toFloat()

        val fadeInAnimator = AnimationHelper.fadeInAndShow(this).apply {
            duration = 200
            startDelay = 50
            interpolator = this@SnackbarView.interpolator
        }

        val translateYAnimator = AnimationHelper.animateTranslationY(this, 0f).apply {
            duration = 250
            interpolator = this@SnackbarView.interpolator
            // The fade starts together with the translation, waits its own 50ms and lasts 200ms,
            // so both animations end 250ms after the start.
            withStartAction { fadeInAnimator.start() }
        }

        currentAnimator = translateYAnimator

        translateYAnimator.start()
    }

    private fun hide(endAction: (() -> Unit)? = null) {
        currentAnimator?.cancel()

        alpha = 1f
        translationY = 0.dp.toFloat()

        val fadeOutAnimator = AnimationHelper.fadeOutAndGone(this).apply {
            duration = 200
            startDelay = 50
            interpolator = this@SnackbarView.interpolator
        }

        val translateYAnimator = AnimationHelper.animateTranslationY(
            this,
            (-16).dp.toFloat()
        ).apply {
            duration = 250
            interpolator = this@SnackbarView.interpolator
            withStartAction { fadeOutAnimator.start() }
            // The callback runs only when the translation ends, which is also when the
            // 50ms-delayed, 200ms fade finishes.
            withEndAction(endAction?.let { callback -> Runnable { callback() } })
        }

        currentAnimator = translateYAnimator

        translateYAnimator.start()
    }

    fun dismiss() {
        dismissJob?.cancel()
        dismissJob = null
        hide()
    }
}
