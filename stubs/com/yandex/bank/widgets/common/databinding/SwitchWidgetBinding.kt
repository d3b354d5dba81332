// Stand-in for the generated view binding of the bank SDK layout bank_switch_widget (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class SwitchWidgetBinding private constructor(
    private val rootView: CardView,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
    @JvmField val description: TextView,
    @JvmField val switch: SwitchCompat,
    @JvmField val loading: ContentLoadingProgressBar,
) : ViewBinding {

    override fun getRoot(): CardView = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SwitchWidgetBinding {
            inflater.inflate(R.layout.bank_switch_widget, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): SwitchWidgetBinding {
            inflater.inflate(R.layout.bank_switch_widget, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): SwitchWidgetBinding = SwitchWidgetBinding(
            view as CardView,
            view.requireViewById(R.id.icon),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.description),
            view.requireViewById(R.id.widgetSwitch),
            view.requireViewById(R.id.loading),
        )
    }
}
