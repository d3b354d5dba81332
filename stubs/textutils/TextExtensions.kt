// Stand-in for the Plus Pay UI's missing text helpers.
package textutils

import android.widget.TextView

object TextExtensions {
    fun setSelectable(textView: TextView, selectable: Boolean) {
        textView.setTextIsSelectable(selectable)
    }
}
