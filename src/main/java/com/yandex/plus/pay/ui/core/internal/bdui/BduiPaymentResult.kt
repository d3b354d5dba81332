/*
 * Sealed set of results, made parcelable through the Parcelize plugin. Success, Error and Cancel
 * each keep the original offer, Error adds a reason, and CancelWithoutData carries nothing.
 */
package com.yandex.plus.pay.ui.core.internal.bdui

import android.os.Parcelable
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason
import kotlinx.parcelize.Parcelize

internal sealed interface BduiPaymentResult : Parcelable {

    @Parcelize
    data class Success(
        val originalOffer: PlusPayCompositeOffers.Offer
    ) : BduiPaymentResult

    @Parcelize
    data class Error(
        val originalOffer: PlusPayCompositeOffers.Offer,
        val reason: PlusPaymentFlowErrorReason
    ) : BduiPaymentResult

    @Parcelize
    data class Cancel(
        val originalOffer: PlusPayCompositeOffers.Offer
    ) : BduiPaymentResult

    /**
     * As a data object it has one instance, and its toString prints its name.
     */
    @Parcelize
    data object CancelWithoutData : BduiPaymentResult
}
