// Stand-in for the Plus Pay UI's missing view model of the tarifficator payment activity: it pays for the
// offer at once (viewmodel.TarifficatorPurchase, over the SDK instance's payment service), shows the payment
// in progress meanwhile (PaymentHelper), and ends with Finish and how the payment ended; back cancels.
package com.yandex.plus.pay.ui.core.internal.feature.payment.composite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import helper.PaymentHelper
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import provider.MainStateProvider
import viewmodel.TarifficatorPurchase

internal class MainViewModel(
    private val purchase: TarifficatorPurchase,
    private val mainStateProvider: MainStateProvider,
    private val paymentHelper: PaymentHelper,
) : ViewModel() {

    val state: SharedFlow<TarifficatorPaymentMainState> = mainStateProvider.state

    private val payment = viewModelScope.launch {
        paymentHelper.onPaymentProgress(true)
        val result = try {
            purchase.pay()
        } finally {
            paymentHelper.onPaymentProgress(false)
        }
        mainStateProvider.publish(TarifficatorPaymentMainState.Finish(result))
    }

    fun onBackPressed() {
        payment.cancel()
        mainStateProvider.publish(TarifficatorPaymentMainState.Finish(purchase.cancelResult()))
    }
}
