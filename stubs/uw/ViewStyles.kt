// Stand-in for the Plus Pay UI's missing style applier of the payment error buttons row.
package uw

import QA.ErrorButtonsStyle
import androidx.appcompat.widget.LinearLayoutCompat

object ViewStyles {
    fun applyStyles(view: LinearLayoutCompat, style: ErrorButtonsStyle) {
        view.orientation = style.orientation
    }
}
