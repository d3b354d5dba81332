// Stand-in for the generated view binding of the bank SDK layout bank_view_current_payment_method (the SDK's layouts and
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

class ViewCurrentPaymentMethodBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val imageItemlistIcon: ImageView,
    @JvmField val textItemlistTitle: TextView,
    @JvmField val textItemslistSubtitle: TextView,
    @JvmField val textItemlistLabel: TextView,
    @JvmField val imageReplenishcardArrow: ImageView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewCurrentPaymentMethodBinding {
            inflater.inflate(R.layout.bank_view_current_payment_method, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewCurrentPaymentMethodBinding {
            inflater.inflate(R.layout.bank_view_current_payment_method, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): ViewCurrentPaymentMethodBinding = ViewCurrentPaymentMethodBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.imageItemlistIcon),
            view.requireViewById(R.id.textItemlistTitle),
            view.requireViewById(R.id.textItemslistSubtitle),
            view.requireViewById(R.id.textItemlistLabel),
            view.requireViewById(R.id.imageReplenishcardArrow),
        )
    }
}
