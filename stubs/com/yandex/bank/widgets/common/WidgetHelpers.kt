// Stand-in for small helpers of the bank SDK's widgets (missing from this checkout;
// viewutils.scaleTypeFromValue, viewutils.InputFilterUtils and views.setRippleEnabled to their
// callers): the scale type stored in a view attribute, the money input filter and the ripple on a
// clickable view.
package com.yandex.bank.widgets.common

import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat

/** The scale type whose value the attribute holds; an unknown value gives the default. */
fun scaleTypeFromValue(value: Int): ImageScaleTypeEntity =
    ImageScaleTypeEntity.entries.firstOrNull { it.value == value } ?: ImageScaleTypeEntity.DEFAULT

/** The pressed-state ripple of the theme as the view's foreground. */
fun View.setRippleEnabled() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    if (outValue.resourceId != 0) {
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }
}

object InputFilterUtils {

    private const val MAX_FRACTION_DIGITS = 2

    /**
     * Lets through only what keeps the field a money amount: digits with at most one decimal
     * separator (a dot or a comma) and at most two digits after it. A rejected edit is dropped and
     * reported through [onError].
     */
    fun applyInputFilter(editText: EditText, onError: () -> Unit) {
        editText.filters = editText.filters + InputFilter { source, start, end, dest, dstart, dend ->
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            if (isMoney(result)) {
                null
            } else {
                onError()
                dest.subSequence(dstart, dend)
            }
        }
    }

    private fun isMoney(text: CharSequence): Boolean {
        val separator = text.indexOfFirst { it == '.' || it == ',' }
        val digitsOnly = text.withIndex().all { (index, char) -> char.isDigit() || index == separator }
        return digitsOnly && (separator < 0 || text.length - separator - 1 <= MAX_FRACTION_DIGITS)
    }
}

/** A clickable, focusable view that shrinks a little while pressed (the bank buttons' press). */
fun setUpView(view: View) {
    view.isClickable = true
    view.isFocusable = true
    view.stateListAnimator = android.animation.AnimatorInflater.loadStateListAnimator(view.context, R.animator.yb_button_click)
}

/** The root view of a binding. */
fun rootOf(binding: androidx.viewbinding.ViewBinding): View = binding.root

object DrawableLoader {

    fun getDrawable(view: View, @androidx.annotation.DrawableRes id: Int): android.graphics.drawable.Drawable? =
        ContextCompat.getDrawable(view.context, id)
}

/** Text appearances of the bank widgets. */
object TextStyleRes {
    val DEFAULT: Int = R.style.BodyText_Bold
}
