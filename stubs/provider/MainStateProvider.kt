// Stand-in for the Plus Pay UI's missing main state holder of the payment activity: the trace the payment
// continues, the dispatcher its work runs on, and the activity's main state, kept for the last collector.
package provider

import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.ui.core.internal.feature.payment.composite.TarifficatorPaymentMainState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class MainStateProvider private constructor(
    val trace: List<PlusPayTraceItem>,
    val dispatcher: CoroutineDispatcher,
) {
    private val mutableState = MutableSharedFlow<TarifficatorPaymentMainState>(replay = 1)

    val state: SharedFlow<TarifficatorPaymentMainState> = mutableState

    fun publish(state: TarifficatorPaymentMainState) {
        mutableState.tryEmit(state)
    }

    companion object {
        fun create(trace: List<PlusPayTraceItem>, dispatcher: CoroutineDispatcher): MainStateProvider =
            MainStateProvider(trace, dispatcher)
    }
}
