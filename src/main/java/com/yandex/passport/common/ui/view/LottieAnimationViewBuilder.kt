/*
 * A LottieAnimationView that also acts as a ContextProvider, and whose playback follows window
 * attachment: it starts on attach and stops on detach.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.airbnb.lottie.LottieAnimationView
import ui.ContextProvider

/**
 * A LottieAnimationView that plays its animation while attached to a window.
 */
@Keep
class LottieAnimationViewBuilder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : LottieAnimationView(context, attrs, defStyleRes), ContextProvider {
    /**
     * Exposes the view's own context so that ContextProvider builders can be called on it.
     */
    override val ctx: Context
        get() = context

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears any view animation and cancels Lottie playback; a later attach starts playback
        // again.
        clearAnimation()
        cancelAnimation()
    }
}
