/*
 * A FrameLayout that applies the ERROR_CONTENT style when constructed and adds no other behaviour.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.error

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import viewstyle.ViewStyler

import tarifficator.TarifficatorStyle

internal class ErrorContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    ) : FrameLayout(context, attrs) {

    init {
        // Runs for both JvmOverloads constructors.
        ViewStyler.applyStyle(this, TarifficatorStyle.ERROR_CONTENT)
    }
}
