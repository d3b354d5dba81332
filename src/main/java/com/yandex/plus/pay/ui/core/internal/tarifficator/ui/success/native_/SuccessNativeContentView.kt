/*
 * A FrameLayout that applies the SUCCESS_NATIVE_CONTENT style when constructed and adds no other
 * behaviour.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.success.native_

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import viewstyle.ViewStyler

import tarifficator.TarifficatorStyle

internal class SuccessNativeContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        // Runs for both JvmOverloads constructors, including XML inflation.
        ViewStyler.applyStyle(this, TarifficatorStyle.SUCCESS_NATIVE_CONTENT)
    }
}
