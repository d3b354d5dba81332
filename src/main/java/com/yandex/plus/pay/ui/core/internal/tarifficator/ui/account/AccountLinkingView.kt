/*
 * A FrameLayout that applies the ACCOUNT_LINKING style when constructed and adds no other
 * behaviour.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.account

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import viewstyle.ViewStyler

import tarifficator.TarifficatorStyle

internal class AccountLinkingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        // Runs for every JvmOverloads constructor, including XML inflation.
        ViewStyler.applyStyle(this, TarifficatorStyle.ACCOUNT_LINKING)
    }
}
