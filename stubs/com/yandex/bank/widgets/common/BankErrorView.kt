// Stand-in for the bank SDK's full-screen error view (missing from this checkout; the transactions
// feed layout binds it): the failure's title and description and two buttons whose taps go to the
// screen.
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

class BankErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class State(
        val title: Text,
        val description: Text?,
        val primaryButtonText: Text?,
        val secondaryButtonText: Text?,
    )

    private val title = TextView(context)
    private val description = TextView(context)
    private val primaryButton = Button(context)
    private val secondaryButton = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(description)
        addView(primaryButton)
        addView(secondaryButton)
    }

    fun showError(state: State) {
        title.text = state.title.resolve(context)
        description.text = state.description?.resolve(context)
        description.isVisible = state.description != null
        primaryButton.text = state.primaryButtonText?.resolve(context)
        primaryButton.isVisible = state.primaryButtonText != null
        secondaryButton.text = state.secondaryButtonText?.resolve(context)
        secondaryButton.isVisible = state.secondaryButtonText != null
    }

    fun setPrimaryButtonOnClickListener(listener: () -> Unit) {
        primaryButton.setOnClickListener { listener() }
    }

    fun setSecondaryButtonClickListener(listener: () -> Unit) {
        secondaryButton.setOnClickListener { listener() }
    }
}
