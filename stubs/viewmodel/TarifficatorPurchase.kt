// Stand-in for the Plus Pay UI's missing purchase step of its tarifficator view models: pays for the offer
// through the tarifficator's payment service (natively with the offer's invoice, or in the store, by the
// offer's vendor) and tells how the payment ended: Success only when the billing backend says the order is
// paid, else Error with the reason; Cancel when the user leaves first.
package viewmodel

import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.config.TarifficatorPaymentParams
import com.yandex.plus.pay.api.exception.PlusPayNetworkException
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration
import com.yandex.plus.pay.ui.core.internal.tarifficator.PlusPayPaymentType
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal
import errorkind.BackendErrorKind
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import payment.PaymentRequest
import payment.PaymentResult
import paymentscreens.PaymentScreen
import tarifficator.PlusTarifficatorService
import tracing.PlusTrace

internal class TarifficatorPurchase(
    private val offer: PlusPayCompositeOffers.Offer,
    private val originalOffer: PlusPayCompositeOffers.Offer,
    private val sessionId: UUID,
    private val analyticsParams: PlusPayPaymentAnalyticsParams,
    private val configuration: PlusPayUIPaymentConfiguration,
    private val externalCallerPayload: Map<String, String>,
    private val trace: List<PlusPayTraceItem>,
    private val service: PlusTarifficatorService,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val paymentTrace = PlusTrace()
    private val paymentParams = TarifficatorPaymentParams(offer, sessionId)
    private val paymentType: PlusPayPaymentType? =
        when (offer.tariffOffer?.vendor ?: offer.optionOffers.firstOrNull()?.vendor) {
            PlusPayCompositeOffers.Offer.Vendor.NATIVE -> PlusPayPaymentType.Native(configuration.paymentMethodId)
            PlusPayCompositeOffers.Offer.Vendor.GOOGLE_PLAY -> PlusPayPaymentType.InApp
            else -> null
        }

    suspend fun pay(): TarifficatorPaymentResultInternal {
        val result = try {
            val request = when (paymentType) {
                is PlusPayPaymentType.Native -> PaymentRequest.Native(offer, offer.invoices.first())
                PlusPayPaymentType.InApp -> PaymentRequest.GooglePlay(offer)
                null -> throw IllegalStateException("No payment for the offer's vendor: $offer")
            }
            withContext(ioDispatcher) {
                service.startPayment(request, analyticsParams, sessionId, externalCallerPayload, paymentTrace)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PaymentResult.Failed(e)
        }
        return when (result) {
            is PaymentResult.Paid -> TarifficatorPaymentResultInternal.Success(
                originalOffer = originalOffer,
                paymentType = paymentType!!,
                paymentParams = paymentParams,
                trace = fullTrace(),
                successScreenSkipped = PaymentScreen.SUCCESS in configuration.screensToSkip,
            )
            is PaymentResult.NotPaid -> error(
                PlusPaymentFlowErrorReason.Backend(
                    BackendErrorKind.entries.firstOrNull { it.name.equals(result.reason, ignoreCase = true) }
                        ?: BackendErrorKind.UNEXPECTED
                )
            )
            is PaymentResult.Failed -> error(
                if (result.error is PlusPayNetworkException) PlusPaymentFlowErrorReason.Connection
                else PlusPaymentFlowErrorReason.Unexpected
            )
        }
    }

    fun cancelResult(): TarifficatorPaymentResultInternal =
        TarifficatorPaymentResultInternal.Cancel(paymentType, paymentParams, fullTrace())

    private fun fullTrace(): List<PlusPayTraceItem> = trace + paymentTrace.items()

    private fun error(reason: PlusPaymentFlowErrorReason) = TarifficatorPaymentResultInternal.Error(
        originalOffer = originalOffer,
        paymentType = paymentType,
        paymentParams = paymentParams,
        trace = fullTrace(),
        errorScreenSkipped = PaymentScreen.ERROR in configuration.screensToSkip,
        reason = reason,
    )
}
