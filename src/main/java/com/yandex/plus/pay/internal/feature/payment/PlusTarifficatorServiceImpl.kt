/*
 * Starts a payment through sdkComponent, choosing the native or Google Play path from the kind of
 * request. Before dispatching, validateVendor checks that the offer's vendor matches that kind. On
 * any failure it records an InvalidPaymentStartOperation on the trace and rethrows, so no payment
 * is started. A trace passed as null falls back to getDefaultTrace, and each result is logged
 * under the payment tag before it is returned.
 */
package com.yandex.plus.pay.internal.feature.payment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.api.model.SyncType
import sdk.SdkComponent
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import tarifficator.PlusTarifficatorService
import payment.PaymentRequest
import payment.PaymentResult
import tags.LogTags
import tracing.PlusTrace
import logging.PlusSdkLogger as Logger
import java.util.UUID

internal class PlusTarifficatorServiceImpl(
    private val sdkComponent: SdkComponent,
    private val logger: Logger,
    private val getDefaultTrace: () -> PlusTrace,
) : PlusTarifficatorService {

    override fun startPayment(
        paymentRequest: PaymentRequest,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace?,
    ): PaymentResult {
        // The supplier is called only when no trace is given, once per payment start.
        val actualTrace = trace ?: getDefaultTrace.invoke()

        // Must run before the dispatch below, because it throws on a mismatch and stops the
        // payment from starting.
        validateVendor(paymentRequest, actualTrace)

        val result = when (paymentRequest) {
            is PaymentRequest.Native -> sdkComponent.startNativePayment(
                offer = paymentRequest.offer,
                invoice = paymentRequest.invoice,
                analyticsParams = analyticsParams,
                purchaseSessionId = purchaseSessionId,
                externalCallerPayload = externalCallerPayload,
                paymentOnUnmanagedAccount = false,
                trace = actualTrace,
            )

            is PaymentRequest.GooglePlay -> sdkComponent.startGooglePlayPayment(
                offer = paymentRequest.offer,
                analyticsParams = analyticsParams,
                purchaseSessionId = purchaseSessionId,
                syncTypes = SyncType.all(),
                externalCallerPayload = externalCallerPayload,
                trace = actualTrace,
            )
        }

        // Only the origin of the analytics params is logged, not the whole object.
        logger.log(
            LogTags.PAYMENT.tag,
            "$this.startPayment($paymentRequest, ${analyticsParams.origin}, $purchaseSessionId) = $result"
        )

        return result
    }

    private fun validateVendor(
        paymentRequest: PaymentRequest,
        trace: PlusTrace,
    ) {
        // runCatching also catches errors thrown while reading the offer. After being recorded,
        // they are rethrown unchanged, so the caller sees the original exception.
        runCatching {
            // The tariff offer's vendor wins; otherwise the first option offer decides. For
            // example, with no tariff offer and options [GOOGLE_PLAY, NATIVE], GOOGLE_PLAY is used
            // and the second option is never checked.
            val vendor = paymentRequest.offer.tariffOffer?.vendor
                ?: (paymentRequest.offer.optionOffers.firstOrNull() ?: error("Offer must not be empty!")).vendor

            val requiredVendor = when (paymentRequest) {
                is PaymentRequest.GooglePlay -> PlusPayCompositeOffers.Offer.Vendor.GOOGLE_PLAY
                is PaymentRequest.Native -> PlusPayCompositeOffers.Offer.Vendor.NATIVE
            }

            // check throws IllegalStateException with the required vendor in its message.
            check(vendor == requiredVendor) {
                "Invalid vendor for payment request! Must be $requiredVendor"
            }
        }.onFailure {
            trace.addOperation(InvalidPaymentStartOperation(it))
            throw it
        }
    }

    /**
     * Wraps the validation failure as a trace operation. The Contextual throwable needs a
     * serializer supplied by the serialization module in use.
     */
    @Serializable
    class InvalidPaymentStartOperation(
        @Contextual val error: Throwable,
    ) : PlusPayOperation {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InvalidPaymentStartOperation> =
                object : Parcelable.Creator<InvalidPaymentStartOperation> {
                    override fun createFromParcel(parcel: Parcel): InvalidPaymentStartOperation {
                        // Reads back the single Java-serialized throwable written by
                        // writeToParcel.
                        return InvalidPaymentStartOperation(parcel.readSerializable() as Throwable)
                    }

                    override fun newArray(size: Int): Array<InvalidPaymentStartOperation?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The throwable travels by Java serialization, so its whole cause chain must be
            // serializable.
            parcel.writeSerializable(error)
        }
    }
}
