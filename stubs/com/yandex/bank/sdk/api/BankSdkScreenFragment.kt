// Stand-in for the bank SDK's screens (the SDK's fragments are missing from this checkout): shows
// which SDK screen was opened, with its parameters and, for deeplink actions, the URI it is routed
// by, and a button that closes the SDK. Back closes it too.
package com.yandex.bank.sdk.api

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction

class BankSdkScreenFragment : Fragment() {

    val screen: Parcelable
        get() = checkNotNull(
            BundleCompat.getParcelable(requireArguments(), ARG_SCREEN, Parcelable::class.java)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val screen = screen
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                id = ID_TITLE
                text = screen.javaClass.simpleName
            })
            addView(TextView(context).apply {
                id = ID_DETAILS
                text = screen.toString()
            })
            if (screen is BaseDeeplinkAction) {
                addView(TextView(context).apply {
                    id = ID_URI
                    text = screen.deeplinkUri.toString()
                })
            }
            addView(Button(context).apply {
                id = ID_CLOSE
                setText(com.yandex.bank.widgets.common.R.string.close_button_description)
                setOnClickListener { close() }
            })
        }
    }

    fun close() {
        parentFragmentManager.setFragmentResult(RESULT_CLOSED, Bundle.EMPTY)
    }

    companion object {
        const val TAG = "bank_sdk_screen"
        const val ARG_SCREEN = "screen"
        const val RESULT_CLOSED = "bank_sdk_closed"

        val ID_TITLE = View.generateViewId()
        val ID_DETAILS = View.generateViewId()
        val ID_URI = View.generateViewId()
        val ID_CLOSE = View.generateViewId()

        fun newInstance(screen: Parcelable) = BankSdkScreenFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_SCREEN, screen) }
        }
    }
}
