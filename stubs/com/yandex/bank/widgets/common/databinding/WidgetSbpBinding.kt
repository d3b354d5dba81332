// Stand-in for the generated view binding of the bank SDK layout bank_widget_sbp (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class WidgetSbpBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val textPrimary: TextView,
    @JvmField val widgetSbpTextSecondary: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): WidgetSbpBinding {
            inflater.inflate(R.layout.bank_widget_sbp, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): WidgetSbpBinding {
            inflater.inflate(R.layout.bank_widget_sbp, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): WidgetSbpBinding = WidgetSbpBinding(
            view as LinearLayout,
            view.requireViewById(R.id.textPrimary),
            view.requireViewById(R.id.widgetSbpTextSecondary),
        )
    }
}
