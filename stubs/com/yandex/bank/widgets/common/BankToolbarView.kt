// Stand-in for the bank SDK's screen toolbar (missing from this checkout; the transactions feed
// layout binds it): a title and a subtitle under it.
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

class BankToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class State(val title: Text?, val subtitle: Text?)

    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
    }

    fun setModel(state: State) {
        title.text = state.title?.resolve(context)
        title.isVisible = state.title != null
        subtitle.text = state.subtitle?.resolve(context)
        subtitle.isVisible = state.subtitle != null
    }
}
