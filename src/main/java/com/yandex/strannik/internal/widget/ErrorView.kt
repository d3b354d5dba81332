/*
 * A TextView that shows an error banner sliding down from above its own top edge, with its text
 * padded to sit below an anchor view's screen position. Construction reads the anchor id from
 * theme attributes and registers a one-shot layout listener. Attaching to a window resolves the
 * anchor view, and the first layout pads the text and hides the view. showMessage and hide each
 * cancel any running animator and animate translationY, calling a per-frame listener that
 * ToolbarShiftAction can use to push a toolbar below the lowest banner.
 */
package com.yandex.strannik.internal.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.yandex.strannik.R

open class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val animationDuration: Long = context.resources.getInteger(R.integer.passport_animation_duration).toLong()

    private var anchorId: Int = 0
    private var anchorView: View? = null

    private var currentAnimator: Animator? = null

    private var animationUpdateListener: () -> Unit = NoOpAction

    private val padding = com.yandex.strannik.internal.ui.base.UiUtil.dpToPx(context, 4)

    // Places the text below the anchor and hides the view above the top edge once laid out.
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                anchorView?.let { anchor ->
                    val anchorCoordinates = IntArray(2)
                    anchor.getLocationOnScreen(anchorCoordinates)
                    // Top padding is the anchor's on-screen y plus 4dp. For example, an anchor at
                    // y=120 with 8px of padding gives a top padding of 128.
                    setPadding(0, anchorCoordinates[1] + padding, 0, padding)
                }
                // Removed after the first pass, anchor or not, so a later layout does not re-hide a
                // shown message.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Leaves the view fully above its top edge.
                translationY = -measuredHeight.toFloat()
            }
        }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.passport_half_black))
        setTextColor(ContextCompat.getColor(context, R.color.passport_white))
        gravity = Gravity.CENTER

        var array: TypedArray? = null
        try {
            array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PassportErrorView,
                defStyleAttr,
                0
            )
            // The value 0 means the attribute is absent, and onAttachedToWindow then skips the
            // anchor lookup.
            anchorId = array.getResourceId(R.styleable.PassportErrorView_passport_anchor, 0)
        } finally {
            array?.recycle()
        }

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lookup runs on attach, before the first layout reads anchorView. If no view is
        // found, anchorView stays null and the padding is left unchanged.
        if (anchorId > 0) {
            anchorView = rootView.findViewById(anchorId)
        }
    }

    open fun hide() {
        // Cancelling first stops two animators from writing translationY at once. Because hiding
        // starts from the current translationY, a hide that interrupts a show reverses from
        // wherever the banner was.
        currentAnimator?.cancel()
        currentAnimator = ValueAnimator.ofFloat(translationY, -measuredHeight.toFloat()).also {
            it.duration = animationDuration
            it.addUpdateListener { animation ->
                translationY = animation.animatedValue as Float
                animationUpdateListener()
            }
            it.start()
        }
    }

    open fun showMessage(message: String) {
        text = message
        visibility = View.VISIBLE

        currentAnimator?.cancel()
        // Showing always starts from fully hidden, so calling this while the banner is visible
        // restarts the slide from the top.
        currentAnimator = ValueAnimator.ofFloat(-measuredHeight.toFloat(), 0f).also {
            it.duration = animationDuration
            it.addUpdateListener { animation ->
                translationY = animation.animatedValue as Float
                animationUpdateListener()
            }
            it.start()
        }
    }

    /**
     * The listener runs on every frame of both the show and the hide animations.
     */
    internal fun setAnimationUpdateListener(listener: () -> Unit) {
        this.animationUpdateListener = listener
    }

    class ErrorViewGroup(vararg val errorViews: ErrorView) {

        // Moves the toolbar down far enough that the lowest error view does not cover the anchor.
        class ToolbarShiftAction(
            private val errorViewGroup: ErrorViewGroup,
            private val toolbar: Toolbar,
            private val anchor: View
        ): () -> Unit {

            override fun invoke() {
                // fold is the lowest on-screen bottom of any banner, its height plus its
                // translation: a height of 60 at -20 gives 40. With no error views, the !! throws.
                val fold = errorViewGroup.errorViews.map { errorView ->
                    errorView.measuredHeight.toFloat() + errorView.translationY
                }.maxOrNull()!!

                val anchorCoordinates = IntArray(2)
                anchor.getLocationOnScreen(anchorCoordinates)

                // This holds the anchor's top y on screen.
                val anchorBottom = anchorCoordinates[1].toFloat()

                // A fold of 40 with the anchor at 30 moves the toolbar down by 10. With the anchor
                // at 50 the toolbar stays at 0.
                toolbar.translationY = if (anchorBottom <= fold) {
                    fold - anchorBottom
                } else {
                    0f
                }
            }

        }
    }

    /**
     * This default listener lets the animators call animationUpdateListener without a null check.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() { }
    }
}
