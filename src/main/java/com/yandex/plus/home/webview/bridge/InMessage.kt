/*
 * Defines the set of typed bridge messages as a sealed hierarchy, where each variant pairs a type
 * string with an optional tracking id and its own payload fields. Most variants fix their
 * messageType as a constant, but the BankStateMessage variants take it as a constructor argument.
 * Several variants replace the generated data-class toString so that wallet or bank state payloads
 * print as a placeholder instead of their contents. The types hold data only and do no parsing,
 * sending or validation.
 */
package com.yandex.plus.home.webview.bridge

import com.yandex.plus.home.api.banksdk.wallet.WalletInfo
import java.math.BigDecimal
import bankstate.Attempt

/**
 * Because the class is sealed, a when over InMessage can be exhaustive, and adding a subclass
 * forces every such when to handle it. Every variant must supply both messageType and trackId.
 */
sealed class InMessage {
    abstract val messageType: String
    abstract val trackId: String?

    data class OptionStatusResponse(
        override val trackId: String?,
        val optionId: String,
        val currentStatus: Boolean?,
        val disabled: Boolean,
        val show: Boolean
    ) : InMessage() {
        override val messageType: String = "OPTION_RESPONSE"
    }

    /**
     * A singleton with no payload and a null trackId, so all occurrences compare equal and carry
     * nothing to correlate.
     */
    object OptionStatusesChanged : InMessage() {
        override val trackId: String? = null
        override val messageType: String = "OPTION_STATUSES_CHANGED_EVENT"
    }

    /**
     * Mirrors OptionStatusResponse plus an optional errorMessage that defaults to null, so
     * existing constructor calls without it still compile.
     */
    data class ChangeOptionStatusResponse(
        override val trackId: String?,
        val optionId: String,
        val currentStatus: Boolean?,
        val disabled: Boolean,
        val show: Boolean,
        val errorMessage: String? = null,
    ) : InMessage() {
        override val messageType: String = "CHANGE_OPTION_STATUS_RESPONSE"
    }

    data class UserCardResponse(
        override val trackId: String?,
        val paymentMethodId: String?
    ) : InMessage() {
        override val messageType: String = "USER_CARDS_RESPONSE"
    }

    data class LogoutResponse(
        override val trackId: String?,
        val logoutStatus: LogoutStatus
    ) : InMessage() {
        override val messageType: String = "LOG_OUT_RESPONSE"
    }

    data class BroadcastEvent(
        override val trackId: String?,
        val data: BroadcastData
    ) : InMessage() {
        override val messageType: String = "BROADCAST_EVENT"

        data class BroadcastData(
            val event: String?,
            val params: String?,
        )
    }

    /**
     * Unlike most variants, trackId is non-null here, so it cannot be built without an id.
     */
    internal data class WalletStateMessage(
        override val trackId: String,
        val walletInfo: WalletInfo
    ) : InMessage() {
        override val messageType: String = "WALLET_STATE"

        /**
         * Overrides the data-class toString so walletInfo never appears in string output, while
         * equals and hashCode still include it.
         */
        override fun toString(): String {
            return "WalletStateMessage(trackId=$trackId, type=$messageType, walletInfo=<private>)"
        }
    }

    internal data class WalletStateResponse(
        override val trackId: String,
        val walletInfo: WalletInfo
    ) : InMessage() {
        override val messageType: String = "WALLET_STATE_RESPONSE"

        override fun toString(): String {
            return "WalletStateResponse(trackId=$trackId, type=$messageType, walletInfo=<private>)"
        }
    }

    /**
     * Subclasses receive messageType as a parameter, so one class can carry different type strings
     * chosen by whoever constructs it.
     */
    sealed class BankStateMessage : InMessage() {
        data class Success(
            override val trackId: String?,
            override val messageType: String,
            val traceId: String,
            val state: String
        ) : BankStateMessage() {
            /**
             * Hides state in string output but keeps traceId visible for correlation.
             */
            override fun toString(): String =
                "Success(trackId=$trackId, type=$messageType, traceId=$traceId, state=<private>)"
        }

        /**
         * No toString override here, so the generated one prints the full attempts list.
         */
        data class Failure(
            override val trackId: String?,
            override val messageType: String,
            val attempts: List<Attempt>
        ) : BankStateMessage()
    }

    data class StoryIsVisibleEvent(
        override val trackId: String?,
        val controlType: MiniStoryControlType,
        val type: StoryNavigationType
    ) : InMessage() {
        override val messageType: String = "STORY_IS_VISIBLE"

        enum class MiniStoryControlType {
            SWIPE, TAP
        }

        enum class StoryNavigationType {
            NEXT, PREV, UNDEFINED;
        }
    }

    /**
     * Products and Error share the same type string, so a consumer tells success from failure by
     * the subclass, not by messageType.
     */
    sealed class GetProductsResponse : InMessage() {
        data class Products(
            override val trackId: String?,
            val products: List<Product>
        ) : GetProductsResponse() {
            override val messageType: String = "GET_PRODUCTS_RESPONSE"
        }

        data class Error(
            override val trackId: String?,
        ) : GetProductsResponse() {
            override val messageType: String = "GET_PRODUCTS_RESPONSE"
        }

        data class Product(
            val available: Boolean,
            val productDetails: ProductDetails,
        )

        data class ProductDetails(
            val id: String,
            val productType: Type,
            val offerText: String?,
            val offerSubText: String?,
            val commonPeriod: Period,
            val trialPeriod: Period?,
            val introPeriod: Period?,
            val family: Boolean,
        ) {

            /**
             * A null prices is a distinct value from an empty list, and data-class equality treats
             * them as different.
             */
            data class Period(
                val duration: String,
                val prices: List<Price>?,
            )

            /**
             * BigDecimal keeps decimal amounts exact, avoiding binary floating-point rounding of
             * prices.
             */
            data class Price(
                val value: BigDecimal,
                val currency: String,
            )
            enum class Type {
                SUBSCRIPTION
            }
        }
    }

    data class PurchaseProductButtonStatus(
        override val trackId: String?,
        val purchaseType: PurchaseType,
        val status: PurchaseStatusType,
        val errorType: PurchaseErrorType?
    ) : InMessage() {
        override val messageType: String = "PURCHASE_PRODUCT_BUTTON_STATUS"
    }

    /**
     * Same fields as PurchaseProductButtonStatus; only the type string differs, so the two are
     * distinguished by class and messageType.
     */
    data class PurchaseProductResponse(
        override val trackId: String?,
        val purchaseType: PurchaseType,
        val status: PurchaseStatusType,
        val errorType: PurchaseErrorType?
    ) : InMessage() {
        override val messageType: String = "PURCHASE_PRODUCT_RESPONSE"
    }

    /**
     * Unlike the neighbouring purchase messages, errorType here is a free String rather than a
     * PurchaseErrorType.
     */
    data class PurchaseProductResult(
        override val trackId: String?,
        val purchaseType: PurchaseType,
        val status: PurchaseStatusType,
        val errorType: String?
    ) : InMessage() {
        override val messageType: String = "PURCHASE_PRODUCT_RESULT"
    }

    /**
     * purchaseType defaults to NATIVE, so callers may pass only trackId and type.
     */
    data class PurchaseProductClick(
        override val trackId: String?,
        val purchaseType: PurchaseType = PurchaseType.NATIVE,
        val type: Type
    ) : InMessage() {
        override val messageType: String = "PURCHASE_PRODUCT_CLICK"

        enum class Type {
            BUTTON, CARD
        }
    }

    /**
     * Shares the purchaseType, status and errorType shape of the other purchase responses under
     * its own type string.
     */
    data class PurchaseChoseCardResponse(
        override val trackId: String?,
        val purchaseType: PurchaseType,
        val status: PurchaseStatusType,
        val errorType: PurchaseErrorType?
    ) : InMessage() {
        override val messageType: String = "PURCHASE_CHOSE_CARD_RESPONSE"
    }

    /**
     * offerType limits the auto-start to one of three offer kinds declared in the nested enum.
     */
    data class PurchaseProductAutoStart(
        override val trackId: String?,
        val purchaseType: PurchaseType,
        val offerType: OfferType
    ) : InMessage() {
        override val messageType: String = "PURCHASE_PRODUCT_AUTOSTART"

        enum class OfferType {
            COMPOSITE, OPTION, TARIFF
        }
    }
}
