// Stand-in for the Plus Pay UI's missing style of the payment error buttons row.
package QA

import androidx.appcompat.widget.LinearLayoutCompat

enum class ErrorButtonsStyle(val orientation: Int) {
    DEFAULT(LinearLayoutCompat.VERTICAL),
}
