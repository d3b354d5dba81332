// Stand-in for the bank SDK's bottom tab bar (missing from this checkout; the transactions feed
// layout binds it): one tab per item with its title, the selected one marked, a tap handed to the
// screen.
package com.yandex.bank.widgets.common.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.bank.core.common.domain.entities.BottomBarItem
import com.yandex.bank.core.common.domain.entities.BottomBarItemId
import com.yandex.bank.core.utils.text.resolve

class BankBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class State(val items: List<BottomBarItem>, val selected: BottomBarItemId?)

    private var onTabClick: (BottomBarItem) -> Unit = {}

    init {
        orientation = HORIZONTAL
    }

    fun setModel(state: State) {
        removeAllViews()
        for (item in state.items) {
            addView(
                TextView(context).apply {
                    text = item.title.resolve(context)
                    isSelected = item.id == state.selected
                    setOnClickListener { onTabClick(item) }
                },
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    fun setOnTabClickListener(listener: (BottomBarItem) -> Unit) {
        onTabClick = listener
    }
}
