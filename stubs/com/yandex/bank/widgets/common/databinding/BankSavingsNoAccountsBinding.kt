// Stand-in for the generated view binding of the bank SDK layout bank_savings_no_accounts (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.R

class BankSavingsNoAccountsBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val noAccountImage: ImageView,
    @JvmField val noAccountTitle: TextView,
    @JvmField val noAccountSubtitle: TextView,
    @JvmField val noAccountButton: BankButtonView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BankSavingsNoAccountsBinding {
            inflater.inflate(R.layout.bank_savings_no_accounts, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): BankSavingsNoAccountsBinding {
            inflater.inflate(R.layout.bank_savings_no_accounts, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): BankSavingsNoAccountsBinding = BankSavingsNoAccountsBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.noAccountImage),
            view.requireViewById(R.id.noAccountTitle),
            view.requireViewById(R.id.noAccountSubtitle),
            view.requireViewById(R.id.noAccountButton),
        )
    }
}
