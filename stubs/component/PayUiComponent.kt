// Stand-in for the Plus Pay UI's missing UI component of its flow activities: the payment configuration (the
// screen a flow activity shows while its payment runs: the payment's loading sheet).
package component

import com.yandex.plus.pay.ui.core.internal.tarifficator.ui.common.BottomSheetLoadingView
import payment.PaymentConfiguration

object PayUiComponent {
    fun paymentConfiguration(): PaymentConfiguration = PaymentConfiguration { BottomSheetLoadingView(it) }
}
