// Stand-in for the bank SDK's safe area (missing from this checkout; safearea.* to the dashboard layout):
// the height at the top of the window that system bars and cutouts cover, once the window has insets.
package com.yandex.bank.widgets.common

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

sealed interface SafeAreaInfo {

    sealed class SafeArea : SafeAreaInfo {

        class Fixed(private val top: Int) : SafeArea() {
            fun height(): Int = top
        }

        /** The window has no insets yet. */
        object Unknown : SafeArea()
    }
}

fun safeArea(activity: Activity): SafeAreaInfo {
    val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return SafeAreaInfo.SafeArea.Unknown
    val top = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
    return SafeAreaInfo.SafeArea.Fixed(top)
}
