// Stand-in for the generated view binding of the bank SDK layout bank_transfer_error (the SDK's layouts and
// their generated bindings are not in this checkout): inflates the layout into its parent and
// holds the views that the transfer error widget binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.R

class TransferErrorBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val retryButton: Button,
) : ViewBinding {

    override fun getRoot(): ViewGroup = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TransferErrorBinding {
            inflater.inflate(R.layout.bank_transfer_error, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): TransferErrorBinding = TransferErrorBinding(
            view,
            view.requireViewById(R.id.retryButton),
        )
    }
}
