// Stand-in for the generated view binding of the bank SDK layout bank_snackbar (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class SnackbarBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val title: TextView,
    @JvmField val description: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SnackbarBinding {
            inflater.inflate(R.layout.bank_snackbar, parent)
            return bind(parent)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): SnackbarBinding {
            inflater.inflate(R.layout.bank_snackbar, parent, attachToParent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): SnackbarBinding = SnackbarBinding(
            view as FrameLayout,
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.description),
        )
    }
}
