/*
 * The parcelable outcome of a tariff payment flow. Success and Error both keep the original offer,
 * the payment params and a trace list. Error also holds the failure reason and whether its screen
 * was skipped. Cancel keeps whichever payment type and params were known, either of which may be
 * null, plus the trace.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator

import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.api.config.TarifficatorPaymentParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason
import kotlinx.parcelize.Parcelize
import tracing.PaymentTraceHolder

internal sealed interface TarifficatorPaymentResultInternal : Parcelable {
    @Parcelize
    data class Success(
        val originalOffer: PlusPayCompositeOffers.Offer,
        val paymentType: PlusPayPaymentType,
        val paymentParams: TarifficatorPaymentParams,
        override val trace: List<PlusPayTraceItem>,
        val successScreenSkipped: Boolean,
    ) : TarifficatorPaymentResultInternal, PaymentTraceHolder

    @Parcelize
    data class Error(
        val originalOffer: PlusPayCompositeOffers.Offer,
        val paymentType: PlusPayPaymentType?,
        val paymentParams: TarifficatorPaymentParams,
        override val trace: List<PlusPayTraceItem>,
        val errorScreenSkipped: Boolean,
        val reason: PlusPaymentFlowErrorReason,
    ) : TarifficatorPaymentResultInternal, PaymentTraceHolder

    @Parcelize
    data class Cancel(
        val paymentType: PlusPayPaymentType?,
        val paymentParams: TarifficatorPaymentParams?,
        override val trace: List<PlusPayTraceItem>,
    ) : TarifficatorPaymentResultInternal, PaymentTraceHolder

    /**
     * A singleton with no payload; unlike the other results it is not a PaymentTraceHolder, so
     * code reading traces must handle it separately.
     */
    @Parcelize
    object CancelWithoutData : TarifficatorPaymentResultInternal
}
