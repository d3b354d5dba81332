/*
 * Shows a single non-scrolling horizontal row of CircleButtonView items fed by submitState. Each
 * submitted list goes to an async differ adapter whose DiffCallback matches items by id and
 * compares them by full equality. The one delegate binds each item and wires its click to report
 * the item's id. The listener is a field read at click time, so it can be set before or after
 * items are submitted.
 */
package com.yandex.bank.widgets.common

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bank.widgets.common.databinding.ItemCircleButtonBinding

class CircleButtonsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val diffCallback = DiffCallback()
    /**
     * Created on first access, which is the adapter assignment in init; diffCallback is declared
     * above, so it is already set by then.
     */
    private val buttonsAdapterHolder = lazy { AsyncListDifferDelegationAdapter(diffCallback, createDelegatesAdapter()) }
    private val buttonsAdapter get() = buttonsAdapterHolder.value
    private var onButtonClickListener: ((String) -> Unit)? = null

    init {
        // Horizontal and not reversed; horizontal scrolling is turned off, so the row is laid out
        // within its width and cannot be swiped.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        adapter = buttonsAdapter

        clipToPadding = false
        isNestedScrollingEnabled = false

        // Without an item animator, changes from a new list appear at once with no change
        // animations.
        itemAnimator = null
    }

    private fun createDelegatesAdapter(): AdapterDelegate<List<CircleButtonView.State>> =
        adapterDelegateViewBinding<CircleButtonView.State, CircleButtonView.State, ItemCircleButtonBinding>(
            { layoutInflater, parent ->
                ItemCircleButtonBinding.inflate(layoutInflater, parent, false)
            },
            { item, _, _ ->
                item is CircleButtonView.State
            },
            block = {
                bind {
                    with(binding.root) {
                        bindState(item)
                        // Both branches are needed because views are recycled: a view last bound
                        // to an enabled button would otherwise keep its old listener.
                        if (item.enabled) {
                            setOnClickListener {
                                onButtonClickListener?.invoke(item.id)
                            }
                        } else {
                            setOnClickListener(null)
                            // setOnClickListener marks the view clickable even when given null, so
                            // clickable is cleared after it.
                            isClickable = false
                        }
                    }

                }
            },
            layoutInflater = {
                LayoutInflater.from(it.context)
            }
        )

    fun submitState(state: State) {
        // The differ compares the new list with the current one off the main thread and applies
        // the result when done; an empty list clears the row.
        buttonsAdapter.items = state.buttons
    }

    fun setOnButtonClickListener(listener: (String) -> Unit) {
        onButtonClickListener = listener
    }

    data class State(
        val buttons: List<CircleButtonView.State>,
    )

    private class DiffCallback : DiffUtil.ItemCallback<CircleButtonView.State>() {
        override fun areItemsTheSame(oldItem: CircleButtonView.State, newItem: CircleButtonView.State): Boolean {
            // Example: old and new items both with id "pay" count as the same item even if the
            // title changed, so the view is rebound in place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CircleButtonView.State, newItem: CircleButtonView.State): Boolean {
            return oldItem == newItem
        }
    }
}
