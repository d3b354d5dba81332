// Stand-in for the bank SDK's small view and resource helpers (missing from this checkout; their
// callers import them under renamed packages such as extensions.*, views.*, utils.*, density.*,
// dimens.*, colors.*, textviews.* and animation.*): dp conversion, resource lookups, colours and the
// few view animations and text bindings the bank widgets use.
package com.yandex.bank.core.utils.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import kotlin.math.roundToInt

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** dp to pixels. */
fun Int.dpToPx(): Int = (this * density).roundToInt()

fun Int.dpToPxFloat(): Float = this * density

fun Float.dpToPxFloat(): Float = this * density

val Int.dp: Int
    get() = dpToPx()

/** dp to pixels (the call form dp(16)). */
fun dp(value: Int): Int = value.dpToPx()

/** dp to pixels, unrounded (resources.dpToPx to its callers). */
val Int.dpToPx: Float
    get() = dpToPxFloat()

/** pixels to dp. */
fun toDp(px: Int): Int = (px / density).roundToInt()

fun pxToDp(px: Int): Int = toDp(px)

val ViewBinding.context: Context
    get() = root.context

val ViewBinding.bindingContext: Context
    get() = root.context

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun View.getDrawableCompat(@DrawableRes id: Int): Drawable? = context.getDrawableCompat(id)

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@ColorInt
fun View.getColorCompat(@ColorRes id: Int): Int = context.getColorCompat(id)

@ColorInt
fun Context.getColorFromRes(@ColorRes id: Int): Int = getColorCompat(id)

@ColorInt
fun getColor(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

@ColorInt
fun Context.colorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColorCompat(value.resourceId) else value.data
}

fun resolveDimen(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)

fun Context.getDimenFloat(@DimenRes resId: Int): Float = resources.getDimension(resId)

fun Context.getPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.getDimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPixels(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** The colour with its alpha replaced by [alpha] (0 to 1). */
@ColorInt
fun Int.withAlpha(alpha: Float): Int =
    Color.argb((alpha * 255).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

/** Shows the text, or hides the view (gone) when there is none. */
fun TextView.bindText(text: Text?) {
    isVisible = text != null
    if (text != null) this.text = text.resolve(context)
}

/** Sets the text colour; a null colour keeps the current one. */
fun TextView.bindTextColor(color: ColorModel?) {
    color?.let { setTextColor(it.resolveColor(context)) }
}

fun TextView.setTextOrGone(text: Text?) = bindText(text)

fun TextView.setTextOrHide(text: Text) {
    val resolved = text.resolve(context)
    isVisible = resolved.isNotEmpty()
    this.text = resolved
}

fun Context.copyToClipboard(text: CharSequence, label: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun View.animateBackgroundColor(@ColorInt from: Int, @ColorInt to: Int, duration: Long) {
    ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
        this.duration = duration
        addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
        start()
    }
}


// a colour and the view state it is shown in (colors.ColorStateEntry to its callers)
data class ColorStateEntry(@androidx.annotation.ColorInt val color: Int, val state: com.yandex.bank.core.utils.ext.ViewState)

/** A colour state list of the entries; the first entry whose state matches wins. */
fun stateList(vararg entries: ColorStateEntry): android.content.res.ColorStateList =
    android.content.res.ColorStateList(
        Array(entries.size) { entries[it].state.stateSet },
        IntArray(entries.size) { entries[it].color }
    )

/** Takes away the view's state and layout-change animations (widgets.disableAnimations to its callers). */
fun View.disableAnimations() {
    stateListAnimator = null
    (this as? android.view.ViewGroup)?.layoutTransition = null
    jumpDrawablesToCurrentState()
}

/**
 * Fades the view in (shown) or out (then gone) over [duration] ms after [startDelay] ms
 * (views.animateVisibility to its callers).
 */
fun View.animateVisibility(visible: Boolean, duration: Long, startDelay: Long = 0) {
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setStartDelay(startDelay).setDuration(duration).start()
    } else {
        animate().alpha(0f).setStartDelay(startDelay).setDuration(duration)
            .withEndAction { visibility = View.GONE }.start()
    }
}

/** Animates the view's alpha to [to] over [duration] ms (animation.animateAlpha to its callers). */
fun animateAlpha(view: View, to: Float, duration: Long) {
    view.animate().alpha(to).setDuration(duration).start()
}

/** The fragment whose view holds this view, if any (views.findFragmentOrNull to its callers). */
fun View.findFragmentOrNull(): androidx.fragment.app.Fragment? =
    try {
        androidx.fragment.app.FragmentManager.findFragment(this)
    } catch (e: IllegalStateException) {
        null
    }

/** The colour of a colour resource (theme.resolveColor to its callers). */
fun Context.resolveColor(@ColorRes id: Int): Int = getColorCompat(id)

/** A dimension resource in whole pixels (ed.dimen to its callers). */
fun View.dimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
