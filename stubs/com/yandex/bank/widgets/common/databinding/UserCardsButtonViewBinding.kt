// Stand-in for the generated view binding of the bank SDK layout bank_user_cards_button_view (the
// SDK's layouts and their generated bindings are not in this checkout): inflates the layout into
// its parent and holds the views that UserCardsButtonView binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class UserCardsButtonViewBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val dataContainer: ViewGroup,
    @JvmField val logosList: RecyclerView,
    @JvmField val text: TextView,
    @JvmField val shimmerLayout: View,
) : ViewBinding {

    override fun getRoot(): ViewGroup = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): UserCardsButtonViewBinding {
            inflater.inflate(R.layout.bank_user_cards_button_view, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): UserCardsButtonViewBinding = UserCardsButtonViewBinding(
            view,
            view.requireViewById(R.id.dataContainer),
            view.requireViewById(R.id.logosList),
            view.requireViewById(R.id.text),
            view.requireViewById(R.id.shimmerLayout),
        )
    }
}
