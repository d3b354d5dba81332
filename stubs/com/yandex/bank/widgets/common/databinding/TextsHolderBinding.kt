// Stand-in for the generated view binding of the bank SDK layout bank_texts_holder (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class TextsHolderBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TextsHolderBinding {
            inflater.inflate(R.layout.bank_texts_holder, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): TextsHolderBinding {
            inflater.inflate(R.layout.bank_texts_holder, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): TextsHolderBinding = TextsHolderBinding(
            view as LinearLayout,
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.subtitle),
        )
    }
}
