// Stand-in for the Plus UI's missing small view helpers (uiutils.*): dp, compat look-ups and styled attributes.
package uiutils

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Context.getFontCompat(fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

/** Reads the view's styled attributes and recycles them afterwards. */
fun View.withStyledAttributes(
    attrs: AttributeSet?,
    styleableRes: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: (TypedArray) -> Unit,
) {
    val typedArray = context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr, defStyleRes)
    try {
        block(typedArray)
    } finally {
        typedArray.recycle()
    }
}
