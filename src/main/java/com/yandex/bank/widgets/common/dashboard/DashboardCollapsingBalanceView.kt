/*
 * A ConstraintLayout subclass with no behaviour of its own; its overloaded constructor lets it be
 * created from code or XML.
 */
package com.yandex.bank.widgets.common.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

public class DashboardCollapsingBalanceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet)
