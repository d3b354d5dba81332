// Stand-in for the Plus Pay UI's missing view styler: a style names the layout a container view
// fills itself with (viewstyle.ViewStyler with the tarifficator and silent-payment styles).
package viewstyle

import android.view.LayoutInflater
import android.view.ViewGroup

interface ViewStyle {
    val layoutRes: Int
}

object ViewStyler {
    fun applyStyle(view: ViewGroup, style: ViewStyle) {
        view.removeAllViews()
        LayoutInflater.from(view.context).inflate(style.layoutRes, view, true)
    }
}
