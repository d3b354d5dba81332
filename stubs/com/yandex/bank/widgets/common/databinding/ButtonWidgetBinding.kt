// Stand-in for the generated view binding of the bank SDK layout bank_button_widget (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.R

class ButtonWidgetBinding private constructor(
    private val rootView: CardView,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
    @JvmField val description: TextView,
    @JvmField val button: BankButtonView,
    @JvmField val loading: ContentLoadingProgressBar,
) : ViewBinding {

    override fun getRoot(): CardView = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ButtonWidgetBinding {
            inflater.inflate(R.layout.bank_button_widget, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ButtonWidgetBinding {
            inflater.inflate(R.layout.bank_button_widget, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): ButtonWidgetBinding = ButtonWidgetBinding(
            view as CardView,
            view.requireViewById(R.id.icon),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.description),
            view.requireViewById(R.id.button),
            view.requireViewById(R.id.loading),
        )
    }
}
