// Plain stand-in for the bank SDK's DivKit view (the DivKit renderer is the maker's and not in this
// checkout; the bindings of the bank's cards and menu name it): keeps the layout data and the screen's action
// handler it is given. It renders nothing, so no action reaches the handler.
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

    private var data: DivData? = null

    private var actionHandler: ((Uri) -> Boolean)? = null

    fun setData(data: DivData) {
        this.data = data
    }

    fun setActionHandler(handler: (Uri) -> Boolean) {
        actionHandler = handler
    }
}
