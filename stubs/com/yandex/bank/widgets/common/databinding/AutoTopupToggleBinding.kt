// Stand-in for the generated view binding of the bank SDK layout bank_auto_topup_toggle (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class AutoTopupToggleBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val subtitleEndIcon: ImageView,
    @JvmField val switchButton: SwitchCompat,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AutoTopupToggleBinding {
            inflater.inflate(R.layout.bank_auto_topup_toggle, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): AutoTopupToggleBinding {
            inflater.inflate(R.layout.bank_auto_topup_toggle, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): AutoTopupToggleBinding = AutoTopupToggleBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.subtitle),
            view.requireViewById(R.id.subtitleEndIcon),
            view.requireViewById(R.id.switchButton),
        )
    }
}
