// Stand-in for the view DSL's theme helper (views.ThemeWrapper, outside this checkout): a context themed with the
// given style, or the context itself when no style is given.
package views

import android.content.Context
import android.view.ContextThemeWrapper

object ThemeWrapper {
    fun wrap(context: Context, themeRes: Int): Context =
        if (themeRes == 0) context else ContextThemeWrapper(context, themeRes)
}
