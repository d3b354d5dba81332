/*
 * A FrameLayout that applies the BOTTOM_SHEET_LOADING style when constructed.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import viewstyle.ViewStyler

import tarifficator.TarifficatorStyle

internal class BottomSheetLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    ) : FrameLayout(context, attrs) {

    init {
        // Applied in init, so it runs for each constructor overload.
        ViewStyler.applyStyle(this, TarifficatorStyle.BOTTOM_SHEET_LOADING)
    }
}
