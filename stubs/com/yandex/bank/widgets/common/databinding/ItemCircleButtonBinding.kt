// Stand-in for the generated view binding of the bank SDK list item bank_item_circle_button (the
// SDK's layouts and their generated bindings are not in this checkout): one circle button, the item
// of CircleButtonsListView.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.CircleButtonView
import com.yandex.bank.widgets.common.R

class ItemCircleButtonBinding private constructor(
    private val rootView: CircleButtonView,
) : ViewBinding {

    override fun getRoot(): CircleButtonView = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCircleButtonBinding {
            val view = inflater.inflate(R.layout.bank_item_circle_button, parent, false) as CircleButtonView
            if (attachToParent) parent?.addView(view)
            return ItemCircleButtonBinding(view)
        }
    }
}
