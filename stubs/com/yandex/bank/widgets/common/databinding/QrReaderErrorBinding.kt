// Stand-in for the generated view binding of the bank SDK layout bank_qr_reader_error (the SDK's
// layouts and their generated bindings are not in this checkout): inflates the layout into its
// parent and holds the views that QrReaderErrorView binds.
package com.yandex.bank.widgets.common.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.R

class QrReaderErrorBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
    @JvmField val description: TextView,
    @JvmField val button: BankButtonView,
) : ViewBinding {

    override fun getRoot(): ViewGroup = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): QrReaderErrorBinding {
            inflater.inflate(R.layout.bank_qr_reader_error, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: ViewGroup): QrReaderErrorBinding = QrReaderErrorBinding(
            view,
            view.requireViewById(R.id.icon),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.description),
            view.requireViewById(R.id.button),
        )
    }
}
