package com.yandex.mobile.drive.bank

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Whether the status bar and the navigation bar draw dark icons (for a light background).
 */
data class SystemBarStrategy(
    val isStatusBarLight: Boolean,
    val isNavigationBarLight: Boolean
)

/**
 * Applies a SystemBarStrategy to the window's system bars.
 */
class SystemBarController(private val window: Window) {

    fun applyStrategy(strategy: SystemBarStrategy) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = strategy.isStatusBarLight
        controller.isAppearanceLightNavigationBars = strategy.isNavigationBarLight
    }
}
