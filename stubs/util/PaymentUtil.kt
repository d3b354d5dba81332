// Stand-in for the payment SDK's missing small helpers (util.*).
package util

import android.content.res.Resources

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun isTrue(value: Boolean?): Boolean = value == true

fun valueOrEmpty(value: String?): String = value ?: ""
