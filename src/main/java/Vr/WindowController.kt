package Vr

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Edge-to-edge window: the status bar's icons stay readable over content drawn under a non-empty status bar. */
class WindowController(private val window: Window) {

    fun applyInsets(insets: WindowInsetsCompat) {
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = statusBar.top > 0
    }
}
