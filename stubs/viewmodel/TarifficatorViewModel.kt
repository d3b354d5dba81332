// Stand-in for the Plus Pay UI's missing tarifficator view model: when the scenario's screen is created it
// pays for the offer (TarifficatorPurchase) and ends the scenario with how the payment ended; back cancels.
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import navigation.ScenarioRouter

internal class TarifficatorViewModel(
    private val purchase: TarifficatorPurchase,
    private val router: ScenarioRouter,
) : ViewModel() {

    private var payment: Job? = null

    fun onScreenCreated() {
        if (payment != null) return
        payment = viewModelScope.launch {
            router.finishWithResult(purchase.pay())
        }
    }

    fun onBackPressed() {
        payment?.cancel()
        router.finishWithResult(purchase.cancelResult())
    }

    suspend fun awaitCancelResult(): TarifficatorPaymentResultInternal {
        payment?.cancelAndJoin()
        return purchase.cancelResult()
    }
}
