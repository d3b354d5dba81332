/*
 * A FrameLayout that holds the payment methods layout and inflates it into itself when the view is
 * built.
 */
package com.yandex.plus.pay.ui.common.api.ui.view.methods

import commonres.CommonLayouts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import viewutils.ViewInflater

/**
 * Only context and attrs are accepted, so no default style attribute or style resource is applied.
 */
public class PaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        ViewInflater.inflate(this, CommonLayouts.paymentMethods)
    }
}
