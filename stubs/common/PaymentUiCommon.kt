// Stand-in for the payment SDK's missing screen helpers (common.*): the exit state of a screen,
// its theme and the width of its container on wide screens.
package common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.yandex.mobile.drive.R

enum class ExitState { Hidden, Shown, Finish }

object ThemeResolver {
    /** The dark theme when the system is in night mode, the light one otherwise. */
    fun resolveTheme(context: Context): Int {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (night == Configuration.UI_MODE_NIGHT_YES) {
            androidx.appcompat.R.style.Theme_AppCompat_NoActionBar
        } else {
            androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        }
    }
}

object ContainerWidth {
    fun compactWidth(resources: Resources): Int = resources.getDimensionPixelSize(R.dimen.paymentsdk_compact_width)
}
