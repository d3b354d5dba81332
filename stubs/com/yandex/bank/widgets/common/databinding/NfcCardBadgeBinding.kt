// Stand-in for the generated view binding of the bank SDK layout bank_nfc_card_badge (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class NfcCardBadgeBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val backgroundNfcCardBadge: View,
    @JvmField val imageNfcCardBadge: ImageView,
    @JvmField val textNfcCardBadge: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): NfcCardBadgeBinding {
            inflater.inflate(R.layout.bank_nfc_card_badge, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): NfcCardBadgeBinding {
            inflater.inflate(R.layout.bank_nfc_card_badge, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): NfcCardBadgeBinding = NfcCardBadgeBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.backgroundNfcCardBadge),
            view.requireViewById(R.id.imageNfcCardBadge),
            view.requireViewById(R.id.textNfcCardBadge),
        )
    }
}
