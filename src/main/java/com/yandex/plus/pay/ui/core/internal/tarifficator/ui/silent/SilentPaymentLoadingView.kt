/*
 * A FrameLayout that applies the LOADING style from SilentPaymentStyle, not TarifficatorStyle,
 * when constructed.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.silent

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import silentpayment.SilentPaymentStyle

import viewstyle.ViewStyler

internal class SilentPaymentLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        // Runs for both JvmOverloads constructors, including XML inflation.
        ViewStyler.applyStyle(this, SilentPaymentStyle.LOADING)
    }
}
