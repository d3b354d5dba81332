/*
 * Shows chips in one horizontal scrolling row. setState passes the list to an adapter backed by
 * AsyncListDiffer, which diffs it with ChipDiffCallback. The adapter's only delegate gets its
 * views from ChipBindingFactory and accepts items through ChipViewTypeMatcher. Its bind step fills
 * each ChipModels view and sets its click handler. The handler reads the listener at click time,
 * so setOnButtonClickListener can be called before or after setState.
 */
package com.yandex.bank.widgets.common.chip

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.chip.ChipModels.ChipModel
import com.yandex.bank.core.utils.ui.ItemSpacingDecoration
import com.yandex.bank.core.utils.ui.dp

internal class ChipListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Lazy because diffCallback is declared below; init reads the adapter only after diffCallback
     * is set, while an eager initializer here would pass null.
     */
    private val chipsAdapterLazy = lazy {
        AsyncListDifferDelegationAdapter(diffCallback, createChipsDelegate())
    }

    private val diffCallback = ChipDiffCallback()

    private val chipsAdapter: AsyncListDifferDelegationAdapter<ChipModel> get() = chipsAdapterLazy.value

    private var buttonClickListener: ((ChipModel) -> Unit)? = null

    init {
        // Returning false means the layout manager never scrolls vertically, so content moves only
        // along the horizontal row.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = chipsAdapter
        clipToPadding = false
        // Without an animator, the remove-plus-insert pairs produced by equality diffing swap in
        // place instead of animating.
        itemAnimator = null
        addItemDecoration(ItemSpacingDecoration(spacingX = chipSpacing))
    }

    private fun createChipsDelegate(): AdapterDelegate<List<ChipModel>> {
        return adapterDelegateViewBinding<ChipModel, ChipModel, ViewBinding>(
            ChipBindingFactory,
            ChipViewTypeMatcher(),
            block = {
                bind {
                    // Clicks report the item bound to the holder at click time
                    val view = itemView
                    // ChipBindingFactory always builds a ChipModels, so this holds; any other root
                    // would be left unbound and without a click handler.
                    if (view is ChipModels) {
                        view.bind(item)
                        view.setOnClickListener {
                            buttonClickListener?.invoke(item)
                        }
                    }
                }
            },
            layoutInflater = InflaterFactory,
        )
    }

    fun setState(state: State) {
        // The differ computes the diff off the main thread, so the rows change after it finishes,
        // not when this returns.
        chipsAdapter.items = state.chips
    }

    fun setOnButtonClickListener(listener: (ChipModel) -> Unit) {
        // A later call replaces the earlier listener, and rows that are already bound pick it up
        // on their next click.
        buttonClickListener = listener
    }

    data class State(val chips: List<ChipModel>)

    private companion object {
        val chipSpacing = 8.dp
    }
}
