// Stand-in for the Plus Pay UI's missing tarifficator view model: when the scenario's screen is created it
// pays for the offer through the tarifficator's payment service (natively with the offer's invoice, or in
// the store, by the offer's vendor) and ends the scenario with how the payment ended: Success only when the
// billing backend says the order is paid, else Error with the reason; back cancels the scenario.
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ScenarioRouter
import payment.PaymentRequest
import payment.PaymentResult
import paymentscreens.PaymentScreen
import tarifficator.PlusTarifficatorService
import tracing.PlusTrace

internal class TarifficatorViewModel(
    private val offer: PlusPayCompositeOffers.Offer,
    private val sessionId: UUID,
    private val analyticsParams: PlusPayPaymentAnalyticsParams,
    private val configuration: PlusPayUIPaymentConfiguration,
    private val externalCallerPayload: Map<String, String>,
    private val trace: List<PlusPayTraceItem>,
    private val service: PlusTarifficatorService,
    private val router: ScenarioRouter,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private val paymentTrace = PlusTrace()
    private val paymentParams = TarifficatorPaymentParams(offer, sessionId)
    private val paymentType: PlusPayPaymentType? =
        when (offer.tariffOffer?.vendor ?: offer.optionOffers.firstOrNull()?.vendor) {
            PlusPayCompositeOffers.Offer.Vendor.NATIVE -> PlusPayPaymentType.Native(configuration.paymentMethodId)
            PlusPayCompositeOffers.Offer.Vendor.GOOGLE_PLAY -> PlusPayPaymentType.InApp
            else -> null
        }
    private var payment: Job? = null

    fun onScreenCreated() {
        if (payment != null) return
        payment = viewModelScope.launch {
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
            router.finishWithResult(toScenarioResult(result))
        }
    }

    fun onBackPressed() {
        payment?.cancel()
        router.finishWithResult(cancelResult())
    }

    suspend fun awaitCancelResult(): TarifficatorPaymentResultInternal {
        payment?.cancelAndJoin()
        return cancelResult()
    }

    private fun cancelResult() = TarifficatorPaymentResultInternal.Cancel(paymentType, paymentParams, fullTrace())

    private fun fullTrace(): List<PlusPayTraceItem> = trace + paymentTrace.items()

    private fun toScenarioResult(result: PaymentResult): TarifficatorPaymentResultInternal = when (result) {
        is PaymentResult.Paid -> TarifficatorPaymentResultInternal.Success(
            originalOffer = offer,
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

    private fun error(reason: PlusPaymentFlowErrorReason) = TarifficatorPaymentResultInternal.Error(
        originalOffer = offer,
        paymentType = paymentType,
        paymentParams = paymentParams,
        trace = fullTrace(),
        errorScreenSkipped = PaymentScreen.ERROR in configuration.screensToSkip,
        reason = reason,
    )
}
