// Stand-in for the Plus Pay SDK's missing internal tarifficator service contract (what
// PlusTarifficatorServiceInternalImpl implements).
package com.yandex.plus.pay.internal.feature.payment

import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.internal.feature.offers.PlusPayOfferDetailsConfiguration
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails
import com.yandex.plus.pay.internal.model.PlusPayWebSuccessScreenConfiguration
import com.yandex.plus.pay.internal.model.PlusPayWebSuccessScreenParams
import java.util.UUID
import payment.PaymentResult
import tracing.PlusTrace

internal interface PlusTarifficatorServiceInternal {
    suspend fun getWebSuccessScreenConfiguration(params: PlusPayWebSuccessScreenParams): PlusPayWebSuccessScreenConfiguration

    fun startSilentFallbackPayment(
        offer: PlusPayCompositeOffers.Offer,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        paymentMethodId: String,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace?,
    ): PaymentResult

    fun startSilentPayment(
        offer: PlusPayCompositeOffers.Offer,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace?,
    ): PaymentResult

    suspend fun getCompositeOfferDetails(
        offer: PlusPayCompositeOffers.Offer,
        configuration: PlusPayOfferDetailsConfiguration,
        trace: PlusTrace?,
    ): PlusPayCompositeOfferDetails
}
