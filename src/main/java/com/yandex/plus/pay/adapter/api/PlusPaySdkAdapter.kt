/*
 * Declares the contract for a payment SDK adapter: loading composite and product offers, starting
 * a purchase, paying with a chosen payment method, checking a purchase result, reading Google
 * billing settings and logging offer analytics. CompositeOffer values come back from loadOffers
 * and are what startPurchase, logOfferView and logOfferSelected accept.
 * ProductOffer.PurchaseOption values come back from loadProductOffers and are what
 * payWithPaymentMethod and checkPurchaseResult accept. Outcomes are modelled as sealed types
 * (PaymentFlowState, PaymentResult, PurchaseResult), and every suspend call except the two logging
 * calls also takes a Trace.
 */
package com.yandex.plus.pay.adapter.api

import adapter.SdkAdapter
import analytics.AnalyticsParams
import android.os.Parcelable
import com.yandex.plus.core.data.pay.PlusSelectPaymentMethodState
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import tracing.Trace

interface PlusPaySdkAdapter : SdkAdapter {

    interface Price : Parcelable {
        val amount: BigDecimal
        val currency: String
    }

    interface CompositeOffersResult {
        val offers: List<CompositeOffer>
    }

    interface CompositeOffer : Parcelable {
        fun getStructureType(): StructureType
        fun getTariffOffer(): Tariff?
        val optionOffers: List<Option>
        val invoices: List<Invoice>
        fun getOfferAssets(): Assets?
        fun getOfferMeta(): Meta

        interface Tariff : Parcelable {
            val id: String
            val additionalText: String?
            val text: String
            val vendor: Vendor
            /**
             * By default the source is derived from the vendor through Vendor.paymentSource, so an
             * implementation only has to supply vendor; for example, vendor PARTNER yields
             * PaymentSource.UNKNOWN.
             */
            val paymentSource: PaymentSource
                get() = vendor.paymentSource

            interface OperatorInfo : Parcelable {
                val styles: Styles

                interface Logo : Parcelable
                interface Styles : Parcelable {
                    val logo: Logo?
                    val darkLogo: Logo?
                }
            }
        }

        interface Option : Parcelable {
            val id: String
            val additionalText: String?
            val text: String?
            val vendor: Vendor
            val paymentSource: PaymentSource
                get() = vendor.paymentSource
        }

        interface Invoice : Parcelable {
            val price: Price
        }

        interface Assets : Parcelable {
            val buttonText: String?
            val buttonTextWithDetails: String?
        }

        interface Meta : Parcelable {
            val sessionId: String
        }

        interface Plan : Parcelable {
            interface Trial : Plan
            interface TrialUntil : Plan
            interface Intro : Plan {
                val price: Price
            }
            interface IntroUntil : Plan {
                val price: Price
            }
        }

        interface LegalInfo : Parcelable {
            val items: List<Item>

            interface Item : Parcelable {
                interface Text : Item
                interface Link : Item
            }
        }

        enum class OfferType {
            TARIFF, OPTION, COMPOSITE
        }

        /**
         * Unlike OfferType, this enum has an UNKNOWN constant, so a structure the adapter cannot
         * classify still has a value.
         */
        enum class StructureType {
            TARIFF, OPTION, COMPOSITE, UNKNOWN
        }

        enum class PaymentSource {
            GOOGLE_PLAY, NATIVE, MOBILE_OPERATOR, UNKNOWN
        }

        enum class Vendor {
            NATIVE, GOOGLE_PLAY, APP_STORE, MOBILE_OPERATOR, PARTNER, UNKNOWN;

            /**
             * The when is exhaustive without an else branch, so adding a Vendor constant will not
             * compile until it is mapped. APP_STORE, PARTNER and UNKNOWN all collapse to
             * PaymentSource.UNKNOWN, so two offers can share a source while having different
             * vendors.
             */
            val paymentSource: PaymentSource
                get() = when (this) {
                    NATIVE -> PaymentSource.NATIVE
                    GOOGLE_PLAY -> PaymentSource.GOOGLE_PLAY
                    MOBILE_OPERATOR -> PaymentSource.MOBILE_OPERATOR
                    APP_STORE, PARTNER, UNKNOWN -> PaymentSource.UNKNOWN
                }
        }
    }

    interface ProductOffersResult {
        val productOffers: List<ProductOffer>
        val isTrialAvailable: Boolean
        val isIntroAvailable: Boolean
    }

    interface ProductOffer : Parcelable {
        val familySubscription: Boolean
        val trialPeriod: Period?
        val purchaseOptions: List<PurchaseOption>
        val introPeriod: Period?
        val subscriptionPeriod: Period?
            get() = commonPeriod()

        /**
         * The default subscriptionPeriod getter above returns commonPeriod(). These functions sit
         * beside properties with similar names, and nothing here ties their values together.
         */
        fun introPeriod(): Period?
        fun commonPeriod(): Period?
        fun trialPeriod(): Period?

        interface PurchaseOption : Parcelable {
            val id: String
            val offerText: String?
            val offerSubText: String?
            val price: Price
            val introPrice: Price?
            val fullPrice: Price?
                get() = introPrice
            val vendor: Vendor
            // The store is found by constant name through StoreType.valueOf. This works while
            // every ProductOffer.Vendor name also exists in StoreType, as it does now. A vendor
            // added without a matching StoreType makes this getter throw IllegalArgumentException.
            val store: StoreType
                get() = StoreType.valueOf(vendor.name)
        }

        enum class Vendor {
            APP_STORE, GOOGLE_PLAY, MICROSOFT_STORE, YANDEX, UNKNOWN
        }

        interface Period : Parcelable {
            // number + unit can describe period like "4 weeks" (but not "1 year 4 months")
            val number: Int
            val type: PeriodUnit

            enum class PeriodUnit {
                YEAR, MONTH, WEEK, DAY
            }
        }

        interface LicenceTextPart : Parcelable

        enum class StoreType {
            APP_STORE, GOOGLE_PLAY, MICROSOFT_STORE, YANDEX, UNKNOWN
        }
    }

    sealed interface PaymentFlowState {
        object Idle : PaymentFlowState
        object Loading : PaymentFlowState
        /**
         * Error is the only state that carries data: the reason the flow stopped.
         */
        data class Error(val reason: PaymentFlowErrorReason) : PaymentFlowState
    }

    /**
     * The reason type is both kotlinx-serializable and Parcelable, so it can be encoded or put in
     * a Bundle. Singleton objects cover the cases that carry no data. Each data-carrying case
     * requires its payload type, such as PlusSelectPaymentMethodState.Error, to support both
     * mechanisms as well.
     */
    @Serializable
    sealed interface PaymentFlowErrorReason : Parcelable {
        @Serializable
        @Parcelize
        object Connection : PaymentFlowErrorReason

        @Serializable
        @Parcelize
        object Unauthorized : PaymentFlowErrorReason

        @Serializable
        @Parcelize
        data class PaymentMethodSelection(val errorState: PlusSelectPaymentMethodState.Error) : PaymentFlowErrorReason

        @Serializable
        @Parcelize
        data class Backend(val kind: TrustErrorKind) : PaymentFlowErrorReason

        @Serializable
        @Parcelize
        object Unexpected : PaymentFlowErrorReason
    }

    /**
     * The wrapper copies the cause's message and keeps the cause. Its message therefore equals the
     * wrapped exception's message, and it is null when the cause has none.
     */
    class PaymentFlowException(cause: Exception) : Exception(cause.message, cause)

    enum class TrustErrorKind {
        PAYMENT_TIMEOUT,
        BLACKLISTED,
        EXPIRED_CARD,
        USER_CANCELLED,
        RESTRICTED_CARD,
        FAIL_3DS,
        NOT_ENOUGH_FUNDS,
        INVALID_XRF_TOKEN,
        OPERATION_CANCELLED,
        AUTH_REJECT,
        TIMEOUT_NO_SUCCESS,
        TRANSACTION_NOT_PERMITTED,
        LIMIT_EXCEEDED,
        FAIL_PAYMENT_PARSING,
        UNEXPECTED
    }

    /**
     * loadedOffersFilter maps a list of composite offers to a list of composite offers, which lets
     * the caller narrow or reorder what comes back. sessionId and features are passed alongside
     * productTarget.
     */
    suspend fun loadOffers(
        productTarget: String,
        sessionId: String,
        features: List<String>,
        loadedOffersFilter: (List<CompositeOffer>) -> List<CompositeOffer>,
        trace: Trace,
    ): CompositeOffersResult

    suspend fun loadProductOffers(
        targetId: String,
        trace: Trace,
    ): ProductOffersResult

    suspend fun startPurchase(
        offer: CompositeOffer,
        analyticsParams: AnalyticsParams,
        trace: Trace,
    ): PaymentFlowState

    /**
     * The 3-D Secure request is handled through callbacks: show3dsRequest receives a String and
     * hide3dsRequest takes no argument. onStartPurchaseCallback is a separate hook. Failures are
     * modelled as PaymentResult.Error wrapping a PaymentFlowException.
     */
    suspend fun payWithPaymentMethod(
        purchaseOption: ProductOffer.PurchaseOption,
        paymentMethodId: String,
        analyticsParams: AnalyticsParams,
        onStartPurchaseCallback: () -> Unit,
        show3dsRequest: (String) -> Unit,
        hide3dsRequest: () -> Unit,
        trace: Trace,
    ): PaymentResult

    sealed interface PaymentResult {
        object Completed : PaymentResult

        data class Error(val exception: PaymentFlowException) : PaymentResult
    }

    /**
     * The config is serializable and Parcelable so that it can be cached or passed between
     * screens. It pairs a country code with a flag saying whether native payment is allowed.
     */
    @Serializable
    @Parcelize
    data class GoogleBillingConfig(
        val googleCountryCode: String,
        val isNativePaymentAllowed: Boolean,
    ) : Parcelable

    suspend fun checkPurchaseResult(
        purchaseOption: ProductOffer.PurchaseOption,
        analyticsParams: AnalyticsParams,
        trace: Trace,
    ): PurchaseResult

    suspend fun getGoogleBillingConfig(trace: Trace): GoogleBillingConfig

    sealed interface PurchaseResult {
        data class Success(val invoiceId: String) : PurchaseResult
        /**
         * googlePlayError defaults to null, so Error() expresses a failure that has no Google Play
         * status attached.
         */
        data class Error(val googlePlayError: GooglePlayError? = null) : PurchaseResult
    }

    /**
     * Each constant carries a lowercase snake_case status string, kept separately from the
     * constant name.
     */
    enum class GooglePlayError(val status: String) {
        CANCEL("cancel"),
        CONNECTION_ERROR("connection_error"),
        BILLING_UNAVAILABLE("bilinng_unavailable"),
        PRODUCT_UNAVAILABLE("product_unavailable"),
        PURCHASE_UNSPECIFIED_STATE("purchase_unspecified_state"),
        BILLING_INTERNAL_ERROR("billing_internal_error")
    }

    suspend fun logOfferView(
        offer: CompositeOffer,
        analyticsParams: AnalyticsParams
    )

    suspend fun logOfferSelected(
        offer: CompositeOffer,
        analyticsParams: AnalyticsParams
    )

    /**
     * This name identifies the implementation.
     */
    val adapterName: String
}
