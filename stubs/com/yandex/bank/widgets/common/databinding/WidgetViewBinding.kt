// Stand-in for the generated view binding of the bank SDK layout bank_widget_view (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class WidgetViewBinding private constructor(
    private val rootView: CardView,
    @JvmField val flipper: ViewSwitcher,
    @JvmField val button: TextView,
    @JvmField val delimiter: View,
    @JvmField val imageView: ImageView,
) : ViewBinding {

    override fun getRoot(): CardView = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): WidgetViewBinding {
            inflater.inflate(R.layout.bank_widget_view, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): WidgetViewBinding {
            inflater.inflate(R.layout.bank_widget_view, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): WidgetViewBinding = WidgetViewBinding(
            view as CardView,
            view.requireViewById(R.id.flipper),
            view.requireViewById(R.id.button),
            view.requireViewById(R.id.delimiter),
            view.requireViewById(R.id.imageView),
        )
    }
}
