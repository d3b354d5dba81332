// Stand-in for the generated view binding of the bank SDK layout bank_logo_item (the SDK's layouts
// and their generated bindings are not in this checkout): one bank logo of UserCardsButtonView's
// list.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class LogoItemBinding private constructor(
    private val rootView: View,
    @JvmField val bankLogoImage: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LogoItemBinding {
            val root = inflater.inflate(R.layout.bank_logo_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LogoItemBinding = LogoItemBinding(view, view.requireViewById(R.id.bankLogoImage))
    }
}
