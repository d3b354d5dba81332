// Stand-in for the generated view binding of the bank SDK layout bank_cashback_view (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class CashbackViewBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val cashbackViewImage: ImageView,
    @JvmField val cashbackViewStartText: TextView,
    @JvmField val cashbackViewEndText: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CashbackViewBinding {
            inflater.inflate(R.layout.bank_cashback_view, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CashbackViewBinding {
            inflater.inflate(R.layout.bank_cashback_view, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): CashbackViewBinding = CashbackViewBinding(
            view as LinearLayout,
            view.requireViewById(R.id.cashbackViewImage),
            view.requireViewById(R.id.cashbackViewStartText),
            view.requireViewById(R.id.cashbackViewEndText),
        )
    }
}
