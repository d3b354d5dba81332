// Stand-in for the sign-in SDK's view helpers (com.yandex.passport.legacy.UiUtil), missing from this checkout.
package com.yandex.passport.legacy

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object UiUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun setProgressBarColor(context: Context, progressBar: ProgressBar, colorRes: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    /** Shows the text, or the default string when there is none. */
    @JvmStatic
    fun setTextOrDefault(view: TextView, text: String?, @StringRes defaultText: Int) {
        if (text.isNullOrEmpty()) view.setText(defaultText) else view.text = text
    }

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
