// Stand-in for the payment SDK's missing client of the payment backend, and the backend itself:
// a plain in-memory payment server that knows every purchase as unpaid. It answers from the
// requests it got; only a test's own call (markPaid / markFailed) changes a purchase's state.
package api

import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer

enum class PaymentStatus { NOT_PAID, PAID, FAILED }

class PaymentApi(
    private val payer: Payer,
    private val merchant: Merchant,
    private val server: PaymentServerStandIn = PaymentServerStandIn,
) {
    /** The state of the purchase as the payment backend knows it. */
    fun paymentStatus(purchaseToken: String): PaymentStatus =
        server.status(merchant.serviceToken, payer.uid, purchaseToken)
}

object PaymentServerStandIn {
    private val states = mutableMapOf<String, PaymentStatus>()
    private val requests = mutableListOf<String>()

    @Synchronized
    fun status(serviceToken: String, uid: String?, purchaseToken: String): PaymentStatus {
        requests += "status $serviceToken $uid $purchaseToken"
        return states[purchaseToken] ?: PaymentStatus.NOT_PAID
    }

    /** For tests only: the bank confirmed this purchase. */
    @Synchronized
    fun markPaid(purchaseToken: String) {
        states[purchaseToken] = PaymentStatus.PAID
    }

    /** For tests only: the bank refused this purchase. */
    @Synchronized
    fun markFailed(purchaseToken: String) {
        states[purchaseToken] = PaymentStatus.FAILED
    }

    @Synchronized
    fun requests(): List<String> = requests.toList()

    @Synchronized
    fun reset() {
        states.clear()
        requests.clear()
    }
}
