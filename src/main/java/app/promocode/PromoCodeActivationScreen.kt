/*
 * Shows a promo-code entry panel that slides up over a background fading to a dim overlay, and
 * reverses both on dismissal. The constructor fills in a passed code or else opens the keyboard,
 * then binds the presenter to the layout helper. It also switches the window to
 * SOFT_INPUT_ADJUST_NOTHING and installs a global layout listener that positions the panel itself.
 * dismissAnimated removes that listener and restores panning before animating out. onDestroy
 * unbinds the presenter and cancels any running background animation.
 */
package app.promocode

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.ScreenActivity
import app.SlideAnimation
import app.R
import app.offer.order.OrderMarker
import app.screens.doc.BaseScreen
import app.ui.util.hideKeyboardAt
import app.ui.util.showKeyboardAt
import d.i.a.b.e.r.f

class PromoCodeActivationScreen(activity: ScreenActivity, promocode: String?) : BaseScreen(activity, SlideAnimation.DelayedFadeAnimation.INSTANCE, false), PromocodeNavigator, OrderMarker {
    val rootView = activity.layoutInflater.inflate(R.layout.view_promocode_activation, activity.container, false)!!
    val keyboardHelper = PromocodeLayout(rootView, 5)

    val controller = PromocodePresenter(activity, this, this)

    val backgroundView = rootView.requireViewById<View>(R.id.background)
    @JvmField
    val inputView = rootView.requireViewById<View>(R.id.input)
    val panelView = rootView.requireViewById<View>(R.id.panel)

    /**
     * Color int 0 is fully transparent, so the background fades in from nothing.
     */
    var transparentColor = 0
    val overlayColor = f.b(activity, R.color.black_alpha_60)

    val visibleFrame = Rect()

    // Keeps the panel above the soft keyboard
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        // Example: visible frame bottom 1200 and panel bottom 1800 give shift -600, so top and
        // bottom both move up 600. When the keyboard hides, a positive shift moves the panel back
        // down.
        val shift = visibleFrame.bottom - panelView.bottom
        panelView.bottom += shift
        panelView.top += shift
        // A negative shift means the keyboard just appeared, so focus goes back to the input.
        if (shift < 0) {
            inputView.requestFocus()
        }
    }

    var backgroundAnimator: ValueAnimator? = null

    override fun getView(): View = rootView

    init {
        if (promocode != null) {
            keyboardHelper.fillPromocode(promocode)
        } else {
            // Posted so the keyboard is requested only after the view is attached and laid out.
            rootView.post { showKeyboardAt(inputView) }
        }

        controller.bind(keyboardHelper)

        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The window must not resize or pan, since layoutListener does the shifting.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        backgroundAnimator = ValueAnimator.ofObject(ArgbEvaluator(), transparentColor, overlayColor).apply {
            addUpdateListener(BackgroundColorListener(this@PromoCodeActivationScreen))
            backgroundAnimator = this
            backgroundAnimator!!.start()
        }

        // Starts the panel one container height below, off screen, before SlideUpRunnable runs
        // after layout.
        panelView.translationY = activity.container.measuredHeight.toFloat()

        panelView.post(SlideUpRunnable(this))

        backgroundView.setOnClickListener(CloseClickListener(this))
    }

    override fun onBackPressed(): Boolean {
        inputView.clearFocus()
        return false
    }

    override fun onDestroy() {
        controller.unbind()
        backgroundAnimator?.cancel()
    }

    override fun dismissAnimated() {
        panelView.translationY = 0f

        // Removed first so the keyboard hiding during dismissal does not pull the panel around.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Stops an unfinished fade-in before starting the fade-out from the overlay color.
        backgroundAnimator?.cancel()
        backgroundAnimator = ValueAnimator.ofObject(ArgbEvaluator(), overlayColor, transparentColor).apply {
            addUpdateListener { animation -> backgroundView.setBackgroundColor((animation.animatedValue as Int)) }
        }
        backgroundAnimator!!.start()

        // Falls back to 0 when the activity or container is gone.
        var yPosition = activity?.container?.measuredHeight?.toFloat() ?: 0f

        // The end action pins the final offset once the 250 ms slide finishes.
        panelView.animate().translationY(yPosition).withEndAction(SetTranslationYRunnable(
                panelView, yPosition)).setDuration(250).start()
    }

    override fun closeScreen() {
        // Hides the keyboard before the screen is popped, while inputView is still attached.
        hideKeyboardAt(inputView)
        activity?.popScreen(true)
    }
}
