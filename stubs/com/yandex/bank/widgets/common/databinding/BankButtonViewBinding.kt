// Stand-in for the generated view binding of the bank SDK layout bank_button_view (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class BankButtonViewBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val endImage: ImageView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BankButtonViewBinding {
            inflater.inflate(R.layout.bank_button_view, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): BankButtonViewBinding {
            inflater.inflate(R.layout.bank_button_view, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): BankButtonViewBinding = BankButtonViewBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.icon),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.subtitle),
            view.requireViewById(R.id.endImage),
        )
    }
}
