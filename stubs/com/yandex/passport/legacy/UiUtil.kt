// Stand-in for the sign-in SDK's view helpers (com.yandex.passport.legacy.UiUtil), missing from this checkout.
package com.yandex.passport.legacy

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

object UiUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun setProgressBarColor(context: Context, progressBar: ProgressBar, colorRes: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }
}
