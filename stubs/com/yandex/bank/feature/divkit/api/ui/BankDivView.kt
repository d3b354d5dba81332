// Plain stand-in for the bank SDK's DivKit view (the DivKit renderer is the maker's and not in this
// checkout; the bindings of the bank's cards, menu and feed name it): keeps the layout data it is given and
// the screen's action handler, which gets each action address the view reports. It renders nothing.
package com.yandex.bank.feature.divkit.api.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.div2.DivData

class BankDivView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: DivData? = null
        private set

    private var actionHandler: ((Uri) -> Boolean)? = null

    fun setData(data: DivData) {
        this.data = data
    }

    fun setActionHandler(handler: (Uri) -> Boolean) {
        actionHandler = handler
    }

    /** An action of the shown layout; true when the screen's handler took it. */
    fun handleAction(uri: Uri): Boolean = actionHandler?.invoke(uri) ?: false
}
