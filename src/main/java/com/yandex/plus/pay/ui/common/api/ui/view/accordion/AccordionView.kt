/*
 * A ConstraintLayout that inflates the accordion layout into itself when it is built, so it can be
 * declared in XML or created in code.
 */
package com.yandex.plus.pay.ui.common.api.ui.view.accordion

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import commonres.CommonLayouts

import viewutils.ViewInflater

public class AccordionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflation happens here, so the children exist as soon as construction finishes.
     */
    init {
        ViewInflater.inflate(this, CommonLayouts.accordion)
    }
}
