// Stand-in for the sign-in SDK's choice of the screen theme, missing from this checkout: light or dark AppCompat
// themes, the system's night mode deciding for FOLLOW_SYSTEM.
package com.yandex.passport.internal.ui.util

import android.content.Context
import android.content.res.Configuration
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme

object ThemeUtils {
    @JvmStatic
    fun getThemeResId(theme: PassportTheme, context: Context): Int {
        val dark = when (theme) {
            PassportTheme.DARK, PassportTheme.DARK_CUSTOM -> true
            PassportTheme.LIGHT, PassportTheme.LIGHT_CUSTOM -> false
            PassportTheme.FOLLOW_SYSTEM ->
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }
        return if (dark) R.style.Theme_AppCompat_NoActionBar else R.style.Theme_AppCompat_Light_NoActionBar
    }
}
