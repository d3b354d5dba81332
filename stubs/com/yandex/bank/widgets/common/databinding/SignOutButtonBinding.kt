// Stand-in for the generated view binding of the bank SDK layout bank_sign_out_button (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class SignOutButtonBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val avatar: ImageView,
    @JvmField val title: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SignOutButtonBinding {
            inflater.inflate(R.layout.bank_sign_out_button, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): SignOutButtonBinding {
            inflater.inflate(R.layout.bank_sign_out_button, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): SignOutButtonBinding = SignOutButtonBinding(
            view as LinearLayout,
            view.requireViewById(R.id.avatar),
            view.requireViewById(R.id.title),
        )
    }
}
