// Stand-in for the Plus Pay SDK's missing payment request and result: what is to be paid (a composite
// offer's invoice natively, or the offer in the store) and how the payment ended. A payment the
// billing backend has not confirmed is NotPaid.
package payment

import com.yandex.plus.pay.api.model.PlusPayCompositeOffers

sealed class PaymentRequest {
    abstract val offer: PlusPayCompositeOffers.Offer

    data class Native(
        override val offer: PlusPayCompositeOffers.Offer,
        val invoice: PlusPayCompositeOffers.Offer.Invoice,
    ) : PaymentRequest()

    data class GooglePlay(override val offer: PlusPayCompositeOffers.Offer) : PaymentRequest()
}

sealed class PaymentResult {
    data class Paid(val invoiceId: String) : PaymentResult()
    data class NotPaid(val invoiceId: String?, val reason: String) : PaymentResult()
    data class Failed(val error: Throwable) : PaymentResult()
}
