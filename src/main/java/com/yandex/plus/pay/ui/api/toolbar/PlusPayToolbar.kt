/*
 * A toolbar container whose children are inflated from the toolbar layout into itself when the
 * view is constructed.
 */
package com.yandex.plus.pay.ui.api.toolbar

import payres.PayLayouts

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import viewutils.ViewInflater

public class PlusPayToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating in init means the child views exist before any caller can reach the toolbar.
     */
    init {
        ViewInflater.inflate(this, PayLayouts.toolbar)
    }
}
