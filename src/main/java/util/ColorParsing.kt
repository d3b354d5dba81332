package util

import android.graphics.Color

/** The colour of a "#RRGGBB" / "#AARRGGBB" string, or null when the string is not one. */
fun String.parseColor(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
} catch (e: IndexOutOfBoundsException) {
    null
}
