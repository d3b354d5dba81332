/*
 * Extends LinearLayoutCompat. Every constructor overload generated by JvmOverloads calls
 * ViewStyles.applyStyles with ErrorButtonsStyle.DEFAULT before a caller can configure the view.
 */
package com.yandex.plus.pay.ui.common.internal.error.buttons

import QA.ErrorButtonsStyle
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import uw.ViewStyles

internal class PaymentErrorButtonsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    init {
        ViewStyles.applyStyles(this, ErrorButtonsStyle.DEFAULT)
    }
}
