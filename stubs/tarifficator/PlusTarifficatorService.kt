// Stand-in for the Plus Pay SDK's missing public payment service contract of the tarifficator.
package tarifficator

import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import java.util.UUID
import payment.PaymentRequest
import payment.PaymentResult
import tracing.PlusTrace

interface PlusTarifficatorService {
    fun startPayment(
        paymentRequest: PaymentRequest,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace?,
    ): PaymentResult
}
