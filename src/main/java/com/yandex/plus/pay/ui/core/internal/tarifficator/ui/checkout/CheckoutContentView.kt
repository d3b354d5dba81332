/*
 * A FrameLayout that applies the CHECKOUT_CONTENT style when constructed, passing all three
 * constructor parameters straight to FrameLayout.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import viewstyle.ViewStyler

import tarifficator.TarifficatorStyle

internal class CheckoutContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewStyler.applyStyle(this, TarifficatorStyle.CHECKOUT_CONTENT)
    }
}
