// Stand-in for the Plus Pay UI's missing viewutils.applyDefaults: gives a badge view its padding and background.
package viewutils

import android.view.View
import badges.BadgeDefaults

fun View.applyDefaults(defaults: BadgeDefaults) {
    val density = resources.displayMetrics.density
    val horizontal = (defaults.horizontalPaddingDp * density).toInt()
    val vertical = (defaults.verticalPaddingDp * density).toInt()
    setPadding(horizontal, vertical, horizontal, vertical)
    setBackgroundColor(defaults.backgroundColor)
}
