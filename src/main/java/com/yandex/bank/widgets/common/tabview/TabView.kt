/*
 * A segmented row of text tabs driven by an immutable State. updateState applies a transforming
 * lambda, rebuilds the child views only when the tab list changes by data-class equality, and
 * always refreshes the selected flags. A click stores the clicked position as selectedTabIndex,
 * refreshes the selection and passes the tab at that position to onTabSelectedListener. Child view
 * positions always match positions in state.tabs, because children are rebuilt from that list in
 * order.
 */
package com.yandex.bank.widgets.common.tabview

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolveText
import com.yandex.bank.core.utils.ui.dpToPx
import com.yandex.bank.core.utils.ui.getDimenPx
import com.yandex.bank.core.utils.ui.getDrawableCompat
import com.yandex.bank.widgets.common.setRippleEnabled
import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.widgets.common.R.drawable as DrawableRes
import com.yandex.bank.widgets.common.R.style as StyleRes

class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called on every click, including a click on the tab that is already selected.
     */
    var onTabSelectedListener: ((Tab) -> Unit)? = null
    private var state: State = State.default

    init {
        clipToPadding = false
        // Children are clipped to the outline of the tabViewBackground drawable, while padding
        // clipping is off.
        clipToOutline = true
        background = getDrawableCompat(DrawableRes.tabViewBackground)
        orientation = HORIZONTAL
        elevation = 0f
    }

    /**
     * The view positions tabs by list order. The index field is only handed back to the listener
     * as given.
     */
    data class Tab(
        val text: Text,
        val index: Int
    )

    /**
     * Состояние блока
     *
     * @param tabs список табов
     * Пример: ["Был сегодня, а буду завтра", "Был недавно, буду в ближайшем будущем", "Не был, не есть и не буду"]
     *
     * @param selectedTabIndex индекс активного таба
     *
     */
    data class State(
        val tabs: List<Tab>,
        val selectedTabIndex: Int?
    ) {
        companion object {
            val default = State(
                tabs = listOf(),
                selectedTabIndex = null
            )
        }
    }

    private fun onTabClicked(
        tabView: TabView,
        index: Int,
        it: View
    ) {
        // The index comes from the position captured when the views were built, so it is always
        // valid for the current tabs.
        tabView.state = tabView.state.copy(selectedTabIndex = index)
        tabView.updateSelection()
        // selectedTabIndex was just set to a non-null value, so the null return does not happen
        // here.
        with(tabView.state.selectedTabIndex) {
            this ?: return
            onTabSelectedListener?.invoke(tabView.state.tabs[this])
        }
    }

    private fun createTabView(
        tab: Tab,
    ): TextView {
        // Wrapping the context in tabTextStyle applies that style's attributes as defaults to the
        // TextView.
        return TextView(ContextThemeWrapper(context, StyleRes.tabTextStyle))
            .apply {
                text = tab.text.resolveText(context)
                background = getDrawableCompat(DrawableRes.tabBackground)
                gravity = Gravity.CENTER
                elevation = getDimenPx(DimenRes.tabElevation).toFloat()
                // The side and top padding come from dimensions, while the bottom is fixed at
                // 14dp.
                setPadding(
                    getDimenPx(DimenRes.tabHorizontalPadding),
                    getDimenPx(DimenRes.tabTopPadding),
                    getDimenPx(DimenRes.tabHorizontalPadding),
                    14.dpToPx()
                )
                setRippleEnabled()
            }
    }

    /**
     * Example: update { copy(selectedTabIndex = 1) } leaves the tabs equal, so only the selection
     * changes. A new tab list recreates every view and its click handlers.
     */
    fun updateState(update: State.() -> State) {
        val oldTabs = state.tabs
        state = state.update()
        if (state.tabs != oldTabs) {
            removeAllViews()
            state.tabs.forEachIndexed { index, tab ->
                createTabView(tab)
                    .apply {
                        setOnClickListener {
                            onTabClicked(this@TabView, index, it)
                        }
                    }
                    .also {
                        addView(
                            it,
                            createLayoutParams(
                                first = index == 0,
                                last = index == state.tabs.lastIndex
                            )
                        )
                    }
            }
        }
        // Runs even without a rebuild, so a selection-only change takes effect.
        updateSelection()
    }

    /**
     * A null or out-of-range index leaves every tab unselected.
     */
    private fun updateSelection() {
        this.children.forEachIndexed { index, view ->
            with(state.selectedTabIndex) {
                view.isSelected = (this == index)
            }
        }
    }

    /**
     * Zero width with weight 1 gives equal tab widths.
     */
    private fun createLayoutParams(first: Boolean, last: Boolean) = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
        weight = 1f
        // The outer horizontal margin goes only on the first tab's left and the last tab's right,
        // so neighbouring tabs touch. A single tab gets both margins.
        setMargins(
            if (first) getDimenPx(DimenRes.tabMargin) else 0,
            getDimenPx(DimenRes.tabMargin),
            if (last) getDimenPx(DimenRes.tabMargin) else 0,
            getDimenPx(DimenRes.tabMargin)
        )
    }
}
