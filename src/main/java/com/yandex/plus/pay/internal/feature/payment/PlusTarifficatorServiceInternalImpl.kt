/*
 * Wraps the SDK component's tarifficator services for offer details, the web success screen
 * configuration and silent payments, adding logging and error mapping. The two suspend queries
 * turn a coroutine timeout or any other throwable into a failed Result and rethrow plain
 * cancellation. Each Result is then folded: a success is logged and returned, a PlusPayException
 * is rethrown unchanged, and any other error is logged and wrapped in PlusPayUnexpectedException.
 * The two silent payment starts resolve a trace, check that the offer is native, delegate to the
 * SDK component and log the result.
 */
package com.yandex.plus.pay.internal.feature.payment

import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.exception.PlusPayUnexpectedException
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.internal.feature.offers.PlusPayOfferDetailsConfiguration
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails
import com.yandex.plus.pay.internal.model.PlusPayWebSuccessScreenConfiguration
import com.yandex.plus.pay.internal.model.PlusPayWebSuccessScreenParams
import errors.PlusPayException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import logging.PlusSdkLogger as Logger
import logtags.LogTags
import payments.PaymentResult
import sdk.SdkComponent
import java.util.UUID
import java.util.concurrent.CancellationException
import tracing.PlusTrace

/**
 * getDefaultTrace is invoked only by calls whose trace argument is null, once per such call.
 */
internal class PlusTarifficatorServiceInternalImpl(
    private val sdkComponent: SdkComponent,
    private val logger: Logger,
    private val getDefaultTrace: () -> PlusTrace
) : PlusTarifficatorServiceInternal {
    override suspend fun getWebSuccessScreenConfiguration(params: PlusPayWebSuccessScreenParams): PlusPayWebSuccessScreenConfiguration {
        val result: Result<PlusPayWebSuccessScreenConfiguration> = try {
            Result.success(
                sdkComponent.plusTarifficatorService()
                    .getWebSuccessScreenConfiguration(params)
            )
        } catch (e: TimeoutCancellationException) {
            // A timeout is reported as a failure instead of being propagated as cancellation
            Result.failure(e)
        } catch (e: CancellationException) {
            // This clause must stay below the timeout clause, because TimeoutCancellationException
            // is itself a CancellationException and would otherwise be rethrown here instead of
            // being reported as a failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.fold(
            onSuccess = { serviceConfiguration ->
                logger.log(
                    LogTags.TARIFFICATOR.defaultTag(),
                    "$this.getWebSuccessScreenConfiguration($params)=$serviceConfiguration"
                )
                serviceConfiguration
            },
            onFailure = { e ->
                when (e) {
                    is PlusPayException -> {
                        // Typed SDK errors reach the caller as they are, so callers can still tell
                        // them apart.
                        throw e
                    }
                    else -> {
                        logger.error(LogTags.TARIFFICATOR.errorTag(), "Unexpected error", e)
                        // For example, a timeout from the service is logged here and surfaces as
                        // PlusPayUnexpectedException wrapping the TimeoutCancellationException.
                        throw PlusPayUnexpectedException(e)
                    }
                }
            }
        )
    }

    override fun startSilentFallbackPayment(
        offer: PlusPayCompositeOffers.Offer,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        paymentMethodId: String,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace?
    ): PaymentResult {
        // The trace is resolved before validation so that a rejected offer is recorded on the same
        // trace that would have gone to the SDK component.
        val proceedTrace = trace ?: getDefaultTrace()
        offer.validateSilentPaymentOffer(proceedTrace)

        val result = sdkComponent.startSilentFallbackPayment(
            offer,
            paymentMethodId,
            analyticsParams,
            purchaseSessionId,
            externalCallerPayload,
            true,
            proceedTrace
        )

        // The analytics params are logged through toLogString, and the external caller payload is
        // left out of the message.
        logger.log(
            LogTags.TARIFFICATOR.defaultTag(),
            "$this.startSilentFallbackPayment($offer, ${analyticsParams.toLogString()}, $paymentMethodId, $purchaseSessionId)=$result"
        )

        return result
    }

    override fun startSilentPayment(
        offer: PlusPayCompositeOffers.Offer,
        analyticsParams: PlusPayPaymentAnalyticsParams,
        purchaseSessionId: UUID,
        externalCallerPayload: Map<String, String>,
        trace: PlusTrace?
    ): PaymentResult {
        val proceedTrace = trace ?: getDefaultTrace()

        // Validation runs before anything reaches the SDK component, so an offer that is not
        // native never starts a payment.
        offer.validateSilentPaymentOffer(proceedTrace)

        val result = sdkComponent.startSilentPayment(
            offer,
            analyticsParams,
            purchaseSessionId,
            externalCallerPayload,
            proceedTrace
        )

        logger.log(
            LogTags.TARIFFICATOR.defaultTag(),
            "$this.startSilentPayment($offer, ${analyticsParams.toLogString()}, $purchaseSessionId)=$result"
        )

        return result
    }

    override suspend fun getCompositeOfferDetails(
        offer: PlusPayCompositeOffers.Offer,
        configuration: PlusPayOfferDetailsConfiguration,
        trace: PlusTrace?
    ): PlusPayCompositeOfferDetails {
        val result: Result<PlusPayCompositeOfferDetails> = try {
            // Because the trace is resolved inside the try, an exception from the default trace
            // supplier also goes through the failure mapping below.
            val proceedTrace = trace ?: getDefaultTrace()
            Result.success(
                sdkComponent.plusTarifficatorOfferDetailsService().getCompositeOfferDetails(
                    offer,
                    configuration,
                    proceedTrace
                )
            )
        } catch (e: TimeoutCancellationException) {
            // A timeout is reported as a failure instead of being propagated as cancellation
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.fold(
            onSuccess = { details ->
                logger.log(
                    LogTags.TARIFFICATOR.defaultTag(), "$this.getCompositeOfferDetails($offer, $configuration)=$details"
                )
                details
            },
            onFailure = { e ->
                when (e) {
                    is PlusPayException -> throw e
                    else -> {
                        logger.error(LogTags.TARIFFICATOR.errorTag(), "Unexpected error", e)
                        throw PlusPayUnexpectedException(e)
                    }
                }
            }
        )
    }

    /**
     * Any failure here is an IllegalStateException that the silent payment methods pass straight
     * to their callers, since they have no PlusPayException mapping.
     */
    fun PlusPayCompositeOffers.Offer.validateSilentPaymentOffer(
        trace: PlusTrace
    ) {
        try {
            // The vendor comes from the tariff offer when it has one, otherwise from the first
            // option offer. With no tariff offer and an empty option list, error throws "Offer
            // must not be empty!".
            val offerVendor = tariffOffer?.vendor
                ?: (optionOffers.firstOrNull() ?: error("Offer must not be empty!")).vendor

            // Any vendor other than NATIVE fails this check, including a null vendor on the first
            // option offer.
            check(offerVendor == PlusPayCompositeOffers.Offer.Vendor.NATIVE) {
                "Invalid vendor for silent payment! Must be ${PlusPayCompositeOffers.Offer.Vendor.NATIVE}"
            }
        } catch (e: Throwable) {
            // The failure is recorded on the trace before it is rethrown unchanged.
            trace.addOperation(InvalidSilentPaymentStartOperation(e))
            throw e
        }
    }

    @Parcelize
    @Serializable
    class InvalidSilentPaymentStartOperation(
        @Contextual val error: Throwable
    ) : PlusPayOperation
}
