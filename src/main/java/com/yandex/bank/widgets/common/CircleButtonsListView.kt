package com.yandex.bank.widgets.common

import Pa.c_2
import Pa.e_2
import Qa.b_2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCircleButtonBinding

class CircleButtonsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val diffCallback = DiffCallback()
    /**
     * Built on first access, which is the adapter assignment in init.
     */
    private val buttonsAdapterHolder = lazy { e_2(diffCallback, createDelegatesAdapter()) }
    private val buttonsAdapter get() = buttonsAdapterHolder.value
    /**
     * Clicks before a listener is set are ignored.
     */
    private var onButtonClickListener: ((String) -> Unit)? = null

    init {
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun Q(): Boolean = false
        }
        adapter = buttonsAdapter

        // Items may draw into the padding area while scrolling.
        clipToPadding = false
        isNestedScrollingEnabled = false

        // Without an animator, updates to the list are applied without change animations.
        itemAnimator = null
    }

    private fun createDelegatesAdapter(): c_2<List<CircleButtonView.State>> =
        b_2(
            { layoutInflater, parent ->
                ItemCircleButtonBinding.inflate(layoutInflater, parent, false)
            },
            { item, _, _ ->
                item is CircleButtonView.State
            },
            {
                P {
                    with(Q().root) {
                        bindState(S())
                        // Views are reused, so disabled items must drop any listener left from an
                        // earlier enabled binding.
                        if (S().enabled) {
                            setOnClickListener {
                                onButtonClickListener?.invoke(S().id)
                            }
                        } else {
                            setOnClickListener(null)
                            isClickable = false
                        }
                    }

                }
            }
        ) {
            LayoutInflater.from(it.context)
        }

    fun submitState(state: State) {
        buttonsAdapter.L(state.buttons)
    }

    fun setOnButtonClickListener(listener: (String) -> Unit) {
        onButtonClickListener = listener
    }

    data class State(
        val buttons: List<CircleButtonView.State>,
    )

    private class DiffCallback : DiffUtil.ItemCallback<CircleButtonView.State>() {
        /**
         * Items with the same id are treated as the same button, so ids should be unique within a
         * list.
         */
        override fun areItemsTheSame(oldItem: CircleButtonView.State, newItem: CircleButtonView.State): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CircleButtonView.State, newItem: CircleButtonView.State): Boolean {
            // Any field change, including colours, counts as changed content and rebinds the item.
            return oldItem == newItem
        }
    }
}
