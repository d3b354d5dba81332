// Stand-in for the Plus Pay UI's missing tarifficator flow view model: once made it pays for the offer
// (TarifficatorPurchase) and then leaves the flow (its router's exit); back cancels the payment and leaves with
// the cancel result. The flow activity waits for the result (awaitResult) as it closes.
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

internal class TarifficatorFlowViewModel(
    private val purchase: TarifficatorPurchase,
    private val router: Router,
) : ViewModel() {

    private val result = CompletableDeferred<TarifficatorPaymentResultInternal>()

    private val payment = viewModelScope.launch {
        result.complete(purchase.pay())
        router.exit()
    }

    fun onBackPressed() {
        payment.cancel()
        result.complete(purchase.cancelResult())
        router.exit()
    }

    suspend fun awaitResult(): TarifficatorPaymentResultInternal = result.await()
}
