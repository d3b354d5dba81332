/*
 * Shows a primary title and an optional secondary line from the inflated WidgetSbpBinding. Callers
 * pass a State to bindState, which resolves each Text against this view's context.
 */
package com.yandex.bank.widgets.common.paymentmethod

import com.yandex.bank.widgets.common.databinding.WidgetSbpBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.toCharSequence

class WidgetSbpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetSbpBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindState(state: State) {
        with(binding) {
            textPrimary.text = state.title.toCharSequence(context)
            // A null description sets the text to null and hides the secondary view, so it takes
            // up no space in the row.
            widgetSbpTextSecondary.text = state.description?.toCharSequence(context)
            widgetSbpTextSecondary.isVisible = state.description != null
        }
    }

    data class State(
        val title: Text,
        val description: Text?
    )
}
