// Stand-in for the generated view binding of the bank SDK layout bank_card_icon (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class BankCardIconBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val imageCard: ImageView,
    @JvmField val imageStatus: ImageView,
    @JvmField val progress: ProgressBar,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BankCardIconBinding {
            inflater.inflate(R.layout.bank_card_icon, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): BankCardIconBinding {
            inflater.inflate(R.layout.bank_card_icon, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): BankCardIconBinding = BankCardIconBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.imageCard),
            view.requireViewById(R.id.imageStatus),
            view.requireViewById(R.id.progress),
        )
    }
}
