// Stand-in for the generated view binding of the bank SDK layout bank_card_requisite_field (the SDK's
// layouts and their generated bindings are not in this checkout; databinding.CardRequisiteFieldBinding
// to its caller): inflates the layout into its parent and holds the views that the requisite field binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class CardRequisiteFieldBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val textHint: TextView,
    @JvmField val textValue: TextView,
    @JvmField val copyIcon: ImageView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CardRequisiteFieldBinding {
            val root = inflater.inflate(R.layout.bank_card_requisite_field, parent, false)
            if (attachToParent) parent.addView(root)
            return bind(root as LinearLayout)
        }

        @JvmStatic
        fun bind(view: LinearLayout): CardRequisiteFieldBinding = CardRequisiteFieldBinding(
            view,
            view.requireViewById(R.id.textHint),
            view.requireViewById(R.id.textValue),
            view.requireViewById(R.id.copyIcon),
        )
    }
}
