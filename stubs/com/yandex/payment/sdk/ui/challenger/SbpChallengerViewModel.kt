// Stand-in for the payment SDK's missing logic of the SBP challenge screen: after the payer is sent
// to the bank app, it asks the payment backend for the purchase's state until the bank confirms,
// refuses, or the wait runs out; back and the exit sheet decide when the screen closes. It reports no
// analytics events: no file names the challenge screen's events (see metrics.EventReporter).
package com.yandex.payment.sdk.ui.challenger

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.PaymentApi
import api.PaymentStatus
import com.yandex.mobile.drive.R
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import common.ExitState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import metrics.EventReporter

internal class SbpChallengerViewModel(
    private val paymentApi: PaymentApi,
    private val eventReporter: EventReporter,
) : ViewModel() {

    sealed class ScreenState {
        object Exit : ScreenState()
        data class ExitWithError(val messageResId: Int) : ScreenState()
        data class Message(val messageResId: Int) : ScreenState()
        object Success : ScreenState()
        object Close : ScreenState()
    }

    private val screenState = MutableLiveData<ScreenState>()
    private val exitState = MutableLiveData(ExitState.Hidden)
    private var pollJob: Job? = null

    var challengeInfo: SbpChallengeInfo? = null
        private set
    var sbpToken: PaymentMethod.SbpToken? = null
        private set

    fun screenState(): LiveData<ScreenState> = screenState

    fun exitState(): LiveData<ExitState> = exitState

    /** Starts following the payment once; later calls (after a re-creation) keep the running one. */
    fun startChallenge(info: SbpChallengeInfo, token: PaymentMethod.SbpToken) {
        if (pollJob != null) return
        challengeInfo = info
        sbpToken = token
        screenState.value = ScreenState.Message(R.string.paymentsdk_sbp_waiting)
        pollJob = viewModelScope.launch {
            val deadline = SystemClock.elapsedRealtime() + info.timeoutMillis
            while (true) {
                when (paymentApi.paymentStatus(info.purchaseToken)) {
                    PaymentStatus.PAID -> {
                        screenState.value = ScreenState.Success
                        return@launch
                    }
                    PaymentStatus.FAILED -> {
                        screenState.value = ScreenState.ExitWithError(R.string.paymentsdk_sbp_failed)
                        return@launch
                    }
                    PaymentStatus.NOT_PAID -> if (SystemClock.elapsedRealtime() >= deadline) {
                        screenState.value = ScreenState.ExitWithError(R.string.paymentsdk_sbp_not_paid)
                        return@launch
                    }
                }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    /** First back shows the exit sheet; back on the sheet leaves the challenge; back on the exit screen closes. */
    fun onBackPressed() {
        val state = screenState.value
        when {
            state is ScreenState.Exit || state is ScreenState.ExitWithError -> exitState.value = ExitState.Finish
            exitState.value == ExitState.Shown -> {
                exitState.value = ExitState.Hidden
                pollJob?.cancel()
                screenState.value = ScreenState.Exit
            }
            else -> exitState.value = ExitState.Shown
        }
    }

    fun onStubClicked() {
        exitState.value = ExitState.Hidden
    }

    fun onContinueClicked() {
        exitState.value = ExitState.Hidden
    }

    fun onCloseClicked() {
        screenState.value = ScreenState.Close
    }

    companion object {
        const val POLL_INTERVAL_MS = 2_000L
    }
}
