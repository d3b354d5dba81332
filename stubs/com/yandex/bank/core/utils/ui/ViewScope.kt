// Stand-ins for small bank SDK view helpers (missing from this checkout; scope.viewScope,
// theme.getThemeColor, dimens.dpToPx and views.setBackgroundColorRes to their callers): a coroutine
// scope that lives while the view is attached to a window, a colour read from the view's theme, dp
// to pixels, and a background from a colour resource.
package com.yandex.bank.core.utils.ui

import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

private val VIEW_SCOPE_TAG = View.generateViewId()

/** Cancelled when the view is detached; the next use after that starts a new scope. */
val View.viewScope: CoroutineScope
    get() {
        (getTag(VIEW_SCOPE_TAG) as? CoroutineScope)?.let { return it }
        val scope = MainScope()
        setTag(VIEW_SCOPE_TAG, scope)
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.setTag(VIEW_SCOPE_TAG, null)
                scope.cancel()
            }
        })
        return scope
    }

@ColorInt
fun View.getThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
}

fun dpToPx(dp: Int): Int = dp.dpToPx()

/** Paints the view's background with a colour resource (views.setBackgroundColorRes to its callers). */
fun View.setBackgroundColorRes(@androidx.annotation.ColorRes id: Int) {
    setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, id))
}

/**
 * Whether at least [threshold] of the view's height lies inside [container] (views.isViewVisibleEnough
 * to its callers); a missing view or container counts as not visible.
 */
fun View?.isViewVisibleEnough(container: View?, threshold: Float): Boolean {
    if (this == null || container == null || height <= 0 || !isShown) return false
    val viewRect = android.graphics.Rect()
    val containerRect = android.graphics.Rect()
    if (!getGlobalVisibleRect(viewRect) || !container.getGlobalVisibleRect(containerRect)) return false
    if (!viewRect.intersect(containerRect)) return false
    return viewRect.height().toFloat() / height >= threshold
}

