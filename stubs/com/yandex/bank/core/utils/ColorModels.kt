// Stand-in for the bank SDK's themed colour helper (missing from this checkout; imported as
// colors.ColorModels): a colour given as a light-theme and a dark-theme hex value, picked by the
// context's night mode when it is resolved; no model when a value is not a colour.
package com.yandex.bank.core.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import kotlinx.parcelize.Parcelize

object ColorModels {

    fun of(light: String?, dark: String?): ColorModel? {
        val lightColor = parse(light) ?: return null
        val darkColor = parse(dark) ?: return null
        return ColorModel.LateInitColor(ThemedColor(lightColor, darkColor))
    }

    private fun parse(hex: String?): Int? {
        hex ?: return null
        return try {
            Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @Parcelize
    private class ThemedColor(val light: Int, val dark: Int) : ColorModel.LateInitColor.LateInitColorCallback {

        override fun resolveColor(context: Context): Int {
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
            return if (night) dark else light
        }
    }
}
