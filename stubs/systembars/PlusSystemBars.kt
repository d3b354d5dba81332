// Stand-in for the Plus Home SDK's missing system-bar styling of its host screen: light or dark
// status and navigation bar icons.
package systembars

import android.view.Window
import androidx.core.view.WindowCompat

data class SystemBarStyle(
    val lightStatusBarIcons: Boolean,
    val lightNavigationBarIcons: Boolean,
)

class SystemBarStyler(private val window: Window) {
    /** Light icons sit on a dark bar: the controller's "light bars" flag means dark icons. */
    fun applyStyle(style: SystemBarStyle) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !style.lightStatusBarIcons
        controller.isAppearanceLightNavigationBars = !style.lightNavigationBarIcons
    }
}
