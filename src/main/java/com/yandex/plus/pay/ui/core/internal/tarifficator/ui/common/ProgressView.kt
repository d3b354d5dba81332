/*
 * A FrameLayout that applies the PROGRESS style when constructed, passing context, attributes and
 * default style attribute to FrameLayout.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import viewstyle.ViewStyler

import tarifficator.TarifficatorStyle

internal class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewStyler.applyStyle(this, TarifficatorStyle.PROGRESS)
    }
}
