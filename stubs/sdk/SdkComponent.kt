// Stand-in for the Plus Pay SDK's missing core component: it starts the payments the tarifficator
// asks for against the media billing backend (ExternalMediaBillingApi) and reports how they ended.
// A native payment is submitted as an order and then checked: it is Paid only once the backend says
// so. The store (Google Play) is not there, so store payments end NotPaid.
package sdk

import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.home.common.network.NetworkResponse
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.exception.PlusPayNetworkException
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.api.model.SyncType
import com.yandex.plus.pay.internal.feature.offers.PlusPayOfferDetailsConfiguration
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails
import com.yandex.plus.pay.internal.model.PlusPayWebSuccessScreenConfiguration
import com.yandex.plus.pay.internal.model.PlusPayWebSuccessScreenParams
import com.yandex.plus.pay.internal.network.ExternalMediaBillingApi
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn
import com.yandex.plus.pay.internal.network.dto.PaymentScreenRequestDto
import com.yandex.plus.pay.internal.network.dto.PlusPaySubmitDto
import com.yandex.plus.pay.internal.network.dto.PlusPaySubscriptionInfoDto
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import payment.PaymentResult
import tracing.PlusTrace

internal class SdkComponent(
    private val billingApi: ExternalMediaBillingApi,
    private val uid: String,
) {

    /** Steps of a payment as the SDK records them on the trace. */
    sealed interface SdkPaymentOperation : PlusPayOperation {
        @Parcelize
        data class Submitted(val offerId: String, val invoiceId: String?, val status: String) : SdkPaymentOperation

        @Parcelize
        data class Checked(val invoiceId: String, val status: String) : SdkPaymentOperation

        @Parcelize
        data class StoreUnavailable(val offerId: String) : SdkPaymentOperation
    }

    fun startNativePayment(
        offer: PlusPayCompositeOffers.Offer,
        invoice: PlusPayCompositeOffers.Offer.Invoice,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        paymentOnUnmanagedAccount: Boolean,
        trace: PlusTrace,
    ): PaymentResult = submit(offer, null, analyticsParams, externalCallerPayload, trace)

    fun startGooglePlayPayment(
        offer: PlusPayCompositeOffers.Offer,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        syncTypes: Set<SyncType>,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace,
    ): PaymentResult {
        trace.addOperation(SdkPaymentOperation.StoreUnavailable(offerId(offer)))
        return PaymentResult.NotPaid(null, "store_unavailable")
    }

    fun startSilentPayment(
        offer: PlusPayCompositeOffers.Offer,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace,
    ): PaymentResult = submit(offer, null, analyticsParams, externalCallerPayload, trace)

    fun startSilentFallbackPayment(
        offer: PlusPayCompositeOffers.Offer,
        paymentMethodId: String,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        paymentOnUnmanagedAccount: Boolean,
        trace: PlusTrace,
    ): PaymentResult = submit(offer, paymentMethodId, analyticsParams, externalCallerPayload, trace)

    fun plusTarifficatorService(): WebSuccessScreenService = WebSuccessScreenService()

    fun plusTarifficatorOfferDetailsService(): OfferDetailsService = OfferDetailsService()

    inner class WebSuccessScreenService {
        suspend fun getWebSuccessScreenConfiguration(params: PlusPayWebSuccessScreenParams): PlusPayWebSuccessScreenConfiguration {
            val request = PaymentScreenRequestDto(
                supportedFeatures = listOf(),
                requestedScreenName = "success",
                language = java.util.Locale.getDefault().language,
                theme = params.pageTheme.name.lowercase(),
                params = PaymentScreenRequestDto.Params(screen = "success", invoiceIds = params.invoiceIds),
            )
            return when (val response = billingApi.getPaymentScreen(request)) {
                is NetworkResponse.Success -> PlusPayWebSuccessScreenConfiguration(
                    url = response.body.screenContent.targetUrl,
                    startMessageTimeoutMillis = response.body.screenContent.initStartMessageTimeoutMillis,
                    loadMessageTimeoutMillis = response.body.screenContent.loadMessageTimeoutMillis,
                )
                is NetworkResponse.Failure -> throw PlusPayNetworkException(response.error)
            }
        }
    }

    inner class OfferDetailsService {
        suspend fun getCompositeOfferDetails(
            offer: PlusPayCompositeOffers.Offer,
            configuration: PlusPayOfferDetailsConfiguration,
            trace: PlusTrace,
        ): PlusPayCompositeOfferDetails {
            val methods = when (val response = billingApi.getExtendedUserInfo(uid)) {
                is NetworkResponse.Success -> response.body.userPaymentMethods.map { it.paymentMethodId }
                is NetworkResponse.Failure -> throw PlusPayNetworkException(response.error)
            }
            val native = (offer.tariffOffer?.vendor ?: offer.optionOffers.firstOrNull()?.vendor) ==
                PlusPayCompositeOffers.Offer.Vendor.NATIVE
            return PlusPayCompositeOfferDetails(
                offer = offer,
                silentInvoiceAvailable = configuration.requestSilentInvoiceAvailability && native && methods.isNotEmpty(),
                paymentMethodIds = if (configuration.requestPaymentMethodsGroups) methods else listOf(),
            )
        }
    }

    private fun offerId(offer: PlusPayCompositeOffers.Offer): String =
        offer.tariffOffer?.id ?: offer.optionOffers.firstOrNull()?.id ?: offer.positionId

    private fun submit(
        offer: PlusPayCompositeOffers.Offer,
        paymentMethodId: String?,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace,
    ): PaymentResult = runBlocking(MediaBillingServerStandIn.Caller(uid)) {
        val offerId = offerId(offer)
        val submitted = when (
            val response = billingApi.submitNativePayment(
                offerId = offerId,
                target = offer.meta.productTarget,
                paymentMethodId = paymentMethodId,
                origin = analyticsParams.origin,
                externalCallerPayload = externalCallerPayload.entries.joinToString("&") { "${it.key}=${it.value}" },
            )
        ) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Failure -> return@runBlocking PaymentResult.Failed(PlusPayNetworkException(response.error))
        }
        trace.addOperation(SdkPaymentOperation.Submitted(offerId, submitted.invoiceId, submitted.status.name))
        val invoiceId = submitted.invoiceId
        if (submitted.status == PlusPaySubmitDto.StatusDto.FAIL || invoiceId == null) {
            return@runBlocking PaymentResult.NotPaid(invoiceId, submitted.statusCode ?: submitted.status.name)
        }
        val checked = when (val response = billingApi.getSubscriptionStatus(invoiceId, SyncType.all().joinToString(","))) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Failure -> return@runBlocking PaymentResult.Failed(PlusPayNetworkException(response.error))
        }
        trace.addOperation(SdkPaymentOperation.Checked(invoiceId, checked.status.name))
        if (checked.status == PlusPaySubscriptionInfoDto.StatusDto.SUCCESS) {
            PaymentResult.Paid(invoiceId)
        } else {
            PaymentResult.NotPaid(invoiceId, checked.status.name.lowercase())
        }
    }
}
