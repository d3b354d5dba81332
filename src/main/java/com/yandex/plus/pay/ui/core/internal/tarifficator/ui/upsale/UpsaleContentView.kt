/*
 * A FrameLayout styled with UPSALE_CONTENT at construction that can later make the text of its
 * TITLE child selectable.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.ui.upsale

import textutils.TextExtensions

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import viewstyle.ViewStyler

import tarifficator.TarifficatorStyle
import tarifficator.ViewIds

internal class UpsaleContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        ViewStyler.applyStyle(this, TarifficatorStyle.UPSALE_CONTENT)
    }

    /**
     * Requires a descendant with the TITLE id to be attached first; if there is none, the non-null
     * assertion throws.
     */
    fun setTitleSelectable() {
        val title: AppCompatTextView = findViewById<AppCompatTextView>(ViewIds.TITLE)!!
        TextExtensions.setSelectable(title, true)
    }
}
