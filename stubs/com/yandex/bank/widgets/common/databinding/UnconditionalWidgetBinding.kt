// Stand-in for the generated view binding of the bank SDK layout bank_unconditional_widget (the SDK's layouts and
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

class UnconditionalWidgetBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val unconditionalWidgetIcon: ImageView,
    @JvmField val description: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): UnconditionalWidgetBinding {
            inflater.inflate(R.layout.bank_unconditional_widget, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): UnconditionalWidgetBinding {
            inflater.inflate(R.layout.bank_unconditional_widget, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): UnconditionalWidgetBinding = UnconditionalWidgetBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.unconditionalWidgetIcon),
            view.requireViewById(R.id.description),
        )
    }
}
