// Stand-in for the bank SDK's view lookups (missing from this checkout; util.ViewRefs to
// AnchorBottomSheetBehavior): the first view, depth first, that scrolls nested in the given one.
package com.yandex.bank.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

object ViewRefs {

    @JvmStatic
    fun findScrollingChild(view: View?): View? {
        if (view == null || view.visibility != View.VISIBLE) return null
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScrollingChild(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
