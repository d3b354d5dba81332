// Stand-in for the Plus Pay UI's missing main state of the tarifficator payment activity: the payment has
// ended (Finish) with the result the activity hands back.
package com.yandex.plus.pay.ui.core.internal.feature.payment.composite

import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal

internal sealed interface TarifficatorPaymentMainState {
    data class Finish(val result: TarifficatorPaymentResultInternal) : TarifficatorPaymentMainState
}
