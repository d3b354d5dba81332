// Stand-in for the payment SDK's missing fragments of the SBP challenge screen: the waiting page
// (bank name and a button that opens the bank app) and the page shown after leaving or failing.
package com.yandex.payment.sdk.ui.challenger

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yandex.mobile.drive.R

internal class ChallengeFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(requireActivity())[SbpChallengerViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.paymentsdk_fragment_sbp_challenge, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val token = viewModel.sbpToken
        view.findViewById<TextView>(R.id.paymentsdk_sbp_bank_name)!!.text =
            token?.memberNameRus ?: token?.memberName ?: token?.memberId
        view.findViewById<View>(R.id.paymentsdk_sbp_open_bank)!!.setOnClickListener {
            viewModel.challengeInfo?.bankDeeplink?.let { link ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    companion object {
        fun newInstance(): ChallengeFragment = ChallengeFragment()
    }
}

internal class ExitFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(requireActivity())[SbpChallengerViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.paymentsdk_fragment_exit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val state = viewModel.screenState().value
        if (state is SbpChallengerViewModel.ScreenState.ExitWithError) {
            view.findViewById<TextView>(R.id.paymentsdk_exit_reason)!!.setText(state.messageResId)
        }
        view.findViewById<View>(R.id.paymentsdk_exit_close)!!.setOnClickListener { viewModel.onCloseClicked() }
    }
}
