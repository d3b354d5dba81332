/*
 * A full-screen sign-in screen built in code: a persisted random background image, a logo, a
 * sign-in button, an optional demo button, a loader and an error text with a reload icon.
 * Assigning state is the single switch for which of these show, and on error it fills the text and
 * repositions the error views. layoutChildren places every child by hand and sets the sign-in
 * button's position first, because the loader and error views are centred on its bounds. Taps
 * reach the onSignIn, onDemoMode and onRepeat callbacks through ClickDispatcher.
 */
package app.ui.auth

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import app.Dimens
import app.drive.common.AppPrefs
import app.drive.common.DrawableIds
import app.drive.common.FontIds
import app.drive.common.StringResources
import app.map.panel.NestedScrollLayout
import app.ui.util.AnimatorEndCallback
import app.ui.util.exactSpec
import app.ui.util.setOrigin
import app.ui.util.tap
import app.ui.util.unspecifiedSpec
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.yandex.mobile.drive.view.Loader
import app.ui.util.ViewUtilsKt as FloatLerp
import app.ui.util.ViewUtilsKt as ViewUtils
import java.lang.ref.WeakReference
import java.util.Random

@SuppressLint("ViewConstructor")
class AuthView(context: Context,
               @DrawableRes backgroundRes: Int,
               private val demoEnabled: Boolean) : NestedScrollLayout(context, null) {

    private val backgroundImage: AppCompatImageView
    private val logo: AppCompatImageView
    private val signInButton: AppCompatTextView
    private val demoButton: AppCompatTextView
    private val loader: Loader
    private val statusText: AppCompatTextView
    private val refreshIcon: AppCompatImageView

    /**
     * Used only by the demo button: white at alpha 48 of 255 while pressed, plain white otherwise.
     */
    private val textColors: ColorStateList

    /**
     * The callbacks default to no-ops, so taps before they are assigned do nothing.
     */
    var onSignIn: () -> Unit = {}
    var onRepeat: () -> Unit = {}
    var onDemoMode: () -> Unit = {}

    /**
     * The setter reapplies visibility on every assignment, even of the same state. The loader
     * shows only for LoadingState, and both buttons only for SignInState.
     */
    var state: ViewState = ViewState.IdleState
        set(value) {
            field = value
            // update loader visibility
            loader.visibility = if (value is ViewState.LoadingState) View.VISIBLE else View.INVISIBLE
            // handle signin button state and demo one as well
            signInButton.visibility = if (value is ViewState.SignInState) View.VISIBLE else View.INVISIBLE

            // The demo button follows the sign-in button even when demoEnabled is false and it was
            // never added to the layout.
            demoButton.visibility = signInButton.visibility
            // handle errors
            if (value is ViewState.ErrorState) {
                val message = value.message

                when {
                    // A null, empty or whitespace-only message falls back to the generic
                    // error_repeat string.
                    message.isNullOrBlank() -> statusText.setText(StringResources.error_repeat)
                    else -> statusText.text = message
                }

                // The new text can change the measured height, so the icon and text are measured
                // and placed again.
                layoutErrorViews(measuredWidth)

                statusText.visibility = View.VISIBLE
                refreshIcon.visibility = View.VISIBLE
            } else {
                // Non-error states use GONE, while the initial state before any assignment is
                // INVISIBLE.
                statusText.visibility = View.GONE
                refreshIcon.visibility = View.GONE
            }
        }


    init {
        // Reuses the stored background index when it is positive; otherwise nextInt(3) + 1 picks
        // 1, 2 or 3 and the choice is saved, so later screens show the same image. Stored values
        // above 3 fall through to back3.
        val generatedBackground = AppPrefs.background?.takeIf { it > 0 } ?: Random().nextInt(BACKGROUND_COUNT) + 1
        AppPrefs.background = generatedBackground

        backgroundImage = AppCompatImageView(context).also {
            it.setImageResource(when (generatedBackground) {
                1 -> DrawableIds.back1
                2 -> DrawableIds.back2
                else -> DrawableIds.back3
            })
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            // The background and logo start transparent; fadeInBackground or animateBackground
            // reveals them.
            it.alpha = 0f
        }

        logo = AppCompatImageView(context).also {
            it.setImageResource(DrawableIds.logo)
            it.alpha = 0f
        }

        refreshIcon = AppCompatImageView(context).also {
            it.setImageResource(DrawableIds.ic_reload_white)
            it.visibility = View.INVISIBLE
        }

        statusText = AppCompatTextView(context).also {
            it.visibility = View.INVISIBLE
            it.setTextColor(Color.WHITE)
            it.gravity = Gravity.CENTER
            ViewUtils.setFont(it, FontIds.yandex_sans_medium)
            ViewUtils.setTextSize(it, 14f)
        }

        loader = Loader(context).apply {
            setColor(Color.WHITE)
            visibility = View.INVISIBLE
        }

        textColors = ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                ),
                intArrayOf(
                        ColorUtils.setAlphaComponent(Color.WHITE, 48),
                        Color.WHITE
                )
        )

        signInButton = AppCompatTextView(context).also {
            it.setText(StringResources.registration)
            it.setTextColor(Color.WHITE)
            it.setBackgroundResource(DrawableIds.bg_button_signin)
            it.gravity = Gravity.CENTER
            ViewUtils.setTextSize(it, 16f)
            ViewUtils.setFont(it, FontIds.yandex_sans_bold)
            it.visibility = View.INVISIBLE
            it.isClickable = true
        }

        demoButton = AppCompatTextView(context).also {
            it.setText(StringResources.demomode)
            it.setTextColor(textColors)
            // The 20dp padding on every side enlarges the tap area around the text.
            it.setPadding(Dimens.dpToPx(20).toInt(), Dimens.dpToPx(20).toInt(), Dimens.dpToPx(20).toInt(), Dimens.dpToPx(20).toInt())
            it.gravity = Gravity.CENTER
            ViewUtils.setTextSize(it, 16f)
            ViewUtils.setFont(it, FontIds.yandex_sans_bold)
            it.visibility = View.INVISIBLE
            it.isClickable = true
            it.elevation = Dimens.dpToPx(5)
        }

        setBackgroundResource(backgroundRes)

        // add nested layouts
        addView(backgroundImage)
        addView(logo)
        addView(signInButton)
        // Without demo mode the button is never added, and layoutChildren neither measures nor
        // places it.
        if (demoEnabled)
            addView(demoButton)
        addView(loader)
        addView(refreshIcon)
        addView(statusText)

        // setup interactions
        val weakThis = WeakReference(this)
        signInButton.tap(ClickDispatcher(0, weakThis))
        demoButton.tap(ClickDispatcher(1, weakThis))
        refreshIcon.tap(ClickDispatcher(2, weakThis))
        // The status text and the reload icon both trigger onRepeat.
        statusText.tap(ClickDispatcher(3, weakThis))
    }

    /**
     * l is used as the width and t as the height; the background fills the full l by t area.
     */
    override fun layoutChildren(l: Int, t: Int) {
        backgroundImage.measure(l.exactSpec(), t.exactSpec())
        backgroundImage.setOrigin(0, 0)

        logo.measure(unspecifiedSpec, unspecifiedSpec)
        logo.setOrigin((l - logo.measuredWidth) / 2, Dimens.dpToPx(113).toInt())

        // Width is l minus 48dp, capped at 315dp, and height is 60dp; e.g. at 3 px per dp with l =
        // 1080, 1080 - 144 = 936 stays under the 945 cap.
        signInButton.measure((l - Dimens.dpToPx(48)).coerceAtMost(Dimens.dpToPx(315)).exactSpec(), Dimens.dpToPx(60).exactSpec())

        if (demoEnabled) {
            // With demo mode the sign-in button's bottom sits 112dp above the bottom edge, leaving
            // room for the demo button 16dp below it; without it, 37dp.
            signInButton.setOrigin((l - signInButton.measuredWidth) / 2, (t - Dimens.dpToPx(112) - signInButton.measuredHeight).toInt())
            demoButton.measure(unspecifiedSpec, unspecifiedSpec)
            demoButton.setOrigin((l - demoButton.measuredWidth) / 2, (signInButton.bottom + Dimens.dpToPx(16)).toInt())

        } else {
            signInButton.setOrigin((l - signInButton.measuredWidth) / 2, (t - Dimens.dpToPx(37) - signInButton.measuredHeight).toInt())
        }

        loader.measure(unspecifiedSpec, unspecifiedSpec)
        // The loader is centred on the sign-in button's area, so it takes the button's place while
        // loading.
        loader.setOrigin((l - loader.measuredWidth) / 2, (signInButton.top + (signInButton.measuredHeight - loader.measuredHeight) / 2))

        layoutErrorViews(l)
    }

    /**
     * Stacks the reload icon, a 10dp gap and the status text, and centres the group vertically on
     * the sign-in button's area; it depends on the button already having been placed.
     */
    fun layoutErrorViews(width: Int) {
        refreshIcon.measure(unspecifiedSpec, unspecifiedSpec)
        statusText.measure(FloatLerp.widthSpec(48, width), unspecifiedSpec)

        val totalHeight = refreshIcon.measuredHeight + Dimens.dpToPx(10) + statusText.measuredHeight

        // E.g. icon 72px, gap 30px and text 60px give totalHeight 162; with a 180px button the
        // icon's top is 9px below the button's top.
        refreshIcon.setOrigin((width - refreshIcon.measuredWidth) / 2, (signInButton.top + (signInButton.measuredHeight - totalHeight.toInt()) / 2))
        statusText.setOrigin((width - statusText.measuredWidth) / 2, (refreshIcon.bottom + Dimens.dpToPx(10).toInt()))
    }

    fun fadeInBackground() {
        val animation = ViewPropertyObjectAnimator.animate(backgroundImage)
        animation.alpha(1f)
        animation.setDuration(350L)
        animation.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            // The logo's alpha tracks the animated value, so it fades in together with the
            // background.
            logo.alpha = it.animatedValue as Float
        })
        animation.start()
    }

    /**
     * Same fade as fadeInBackground but over 2000 ms, calling onFinish when the animation ends.
     */
    fun animateBackground(onFinish: () -> Unit) {
        val animation = ViewPropertyObjectAnimator.animate(backgroundImage)
        animation.alpha(1f)
        animation.setDuration(2000L)
        animation.addListener(AnimatorEndCallback(onFinish))
        animation.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            logo.alpha = it.animatedValue as Float
        })
        animation.start()
    }

    fun setButtonsVisible(visible: Boolean) {
        listOf(
                signInButton,
                demoButton
        ).forEach {
            if (visible) {
                it.visibility = View.VISIBLE
                // Showing starts each button 90dp lower and slides it up while fading alpha to 1
                // over 250 ms.
                it.translationY = Dimens.dpToPx(90)
                it.animate().translationY(0f).alpha(1f).setDuration(250L).start()
            } else {
                // Hiding is instant and resets translation and alpha, so the next show starts from
                // the same place.
                it.visibility = View.INVISIBLE
                it.translationY = 0f
                it.alpha = 1f
            }
        }
    }

    sealed class ViewState {
        object IdleState : ViewState()
        class ErrorState(val message: String?) : ViewState()
        object LoadingState : ViewState()
        object SignInState : ViewState()
    }

    /**
     * The index selects the callback: 0 sign-in, 1 demo mode, 2 and 3 repeat; other values do
     * nothing.
     */
    private class ClickDispatcher(private val index: Int,
                                  private val reference: WeakReference<AuthView>): () -> Unit {
        override fun invoke() {
            val owner = reference.get()
            when (index) {
                0 -> owner?.onSignIn?.invoke()
                1 -> owner?.onDemoMode?.invoke()
                2,
                3 -> owner?.onRepeat?.invoke()
            }
        }
    }

    companion object {
        /**
         * Must match the three background drawables chosen in init, since the random index ranges
         * over 1 to this count.
         */
        private const val BACKGROUND_COUNT = 3
    }
}
