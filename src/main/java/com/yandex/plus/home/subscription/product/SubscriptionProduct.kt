/*
 * Wraps an offer and one of its purchase options from the pay SDK adapter and derives
 * display-level periods and prices from them. Native and InApp carry the same three values, and
 * the sealed base computes three lazily cached Period values from different offer fields. The
 * companion converts the SDK's period units and prices into the local PeriodUnit and Price types,
 * and also exposes that conversion publicly. A Period can render itself as an ISO 8601 duration
 * string.
 */
package com.yandex.plus.home.subscription.product

import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.ProductOffer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
public sealed class SubscriptionProduct : Parcelable {

    /**
     * Each subclass supplies these through its constructor, and the lazy properties below read
     * them once per instance and cache what they build.
     */
    public abstract val offer: ProductOffer
    public abstract val purchaseOption: ProductOffer.PurchaseOption
    public abstract val isFallbackOffer: Boolean

    // Without a period on the offer the price is treated as a monthly one.
    public val fullPriceInfo: Period by lazy {
        val trialPeriod = offer.trialPeriod

        // For example, a trialPeriod of WEEK with number 2 and an option price of 299 RUB gives
        // Period(WEEK, 2, Price(299, "RUB")).
        if (trialPeriod != null) {
            Period(
                type = mapPeriodType(trialPeriod.type),
                num = trialPeriod.number,
                price = mapPrice(purchaseOption.price)
            )
        } else {
            Period.ofMonthly(mapPrice(purchaseOption.price))
        }
    }

    /**
     * Type and count come from the offer's subscriptionPeriod, and the price is always null. The
     * value is null when the offer has no subscriptionPeriod.
     */
    public val introPeriodInfo: Period? by lazy {
        offer.subscriptionPeriod?.let { introPeriod ->
            Period(
                type = mapPeriodType(introPeriod.type),
                num = introPeriod.number,
                price = null
            )
        }
    }

    public val promoPeriodInfo: Period? by lazy {
        val introPeriod = offer.introPeriod
        val fullPrice = purchaseOption.fullPrice

        // Both parts are required, and the price comes from the option's fullPrice rather than its
        // price. For example, introPeriod MONTH 3 with fullPrice 199 gives Period(MONTH, 3, 199);
        // if either part is missing the result is null.
        if (introPeriod != null && fullPrice != null) {
            Period(
                type = mapPeriodType(introPeriod.type),
                num = introPeriod.number,
                price = mapPrice(fullPrice)
            )
        } else null
    }

    public val isFamilySubscription: Boolean
        get() = offer.familySubscription

    public val productId: String
        get() = purchaseOption.id

    /**
     * Missing texts become empty strings, so callers never receive null.
     */
    public val offerSubText: String
        get() = purchaseOption.offerSubText.orEmpty()

    public val offerText: String
        get() = purchaseOption.offerText.orEmpty()

    // The web-views offers (SubscriptionProductCurrentOffer, SubscriptionProductIntroOffer) read the
    // product's offer and the prices of its purchase option through these.
    public fun offer(): ProductOffer = offer

    /**
     * Each call builds a new Pricing around the same purchase option.
     */
    public fun pricing(): Pricing = Pricing(purchaseOption)

    public class Pricing(private val purchaseOption: ProductOffer.PurchaseOption) {
        // The price of the common (non-intro) period.
        public fun commonPrice(): PlusPaySdkAdapter.Price = purchaseOption.price
    }

    /** One period of an offer as the web page's purchase scenario shows it; price is null when unpriced. */
    public class SubscriptionProductOffer(
        public val type: PeriodUnit,
        public val count: Int,
        public val price: Price?
    ) {
        public companion object {
            // A price without a period is a monthly one, as in fullPriceInfo.
            public fun fromPrice(price: Price): SubscriptionProductOffer =
                SubscriptionProductOffer(type = PeriodUnit.MONTH, count = 1, price = price)
        }
    }

    /**
     * Parcelize generates the Parcelable implementation, and Serializable lets the value also go
     * through kotlinx serialization.
     */
    @Serializable
    @Parcelize
    public data class Native(
        override val offer: ProductOffer,
        override val purchaseOption: ProductOffer.PurchaseOption,
        override val isFallbackOffer: Boolean
    ) : SubscriptionProduct()

    /**
     * Same fields as Native; only the subclass type tells the two apart.
     */
    @Serializable
    @Parcelize
    public data class InApp(
        override val offer: ProductOffer,
        override val purchaseOption: ProductOffer.PurchaseOption,
        override val isFallbackOffer: Boolean
    ) : SubscriptionProduct()

    public class Period(
        public val type: PeriodUnit,
        public val num: Int,
        public val price: Price?
    ) {

        /**
         * The when covers every PeriodUnit, so it needs no else branch. For example, WEEK with num
         * 2 yields "P2W".
         */
        public fun toIsoDuration(): String = when (type) {
            PeriodUnit.DAY -> {
                "P${num}D"
            }
            PeriodUnit.WEEK -> {
                "P${num}W"
            }
            PeriodUnit.MONTH -> {
                "P${num}M"
            }
            PeriodUnit.YEAR -> {
                "P${num}Y"
            }
        }

        /**
         * Two periods are equal when unit, count and price all match. Two null prices count as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Period) return false

            if (type != other.type) return false
            if (num != other.num) return false
            if (price != other.price) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + num.hashCode()
            // A null price contributes 0 to the hash, which keeps hashCode consistent with equals.
            result = 31 * result + (price?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Period(type=$type, num=$num, price=$price)"
        }

        public companion object {
            public fun ofMonthly(price: Price): Period {
                return Period(
                    type = PeriodUnit.MONTH,
                    num = 1,
                    price = price
                )
            }
        }
    }

    public class Price(
        public val value: BigDecimal,
        public val currency: String
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false

            // BigDecimal equality also compares scale, so 1.0 and 1.00 are not equal here.
            if (value != other.value) return false
            if (currency != other.currency) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "Price(value=$value, currency=$currency)"
        }
    }

    public enum class PeriodUnit {
        DAY, WEEK, MONTH, YEAR
    }

    public companion object {
        /**
         * These public functions expose the private converters so code outside the class can map
         * SDK values the same way the lazy properties do.
         */
        public fun mapToScenario(type: ProductOffer.Period.PeriodUnit): PeriodUnit = mapPeriodType(type)

        public fun mapToScenarioPrice(price: PlusPaySdkAdapter.Price): Price = mapPrice(price)

        /**
         * Maps each SDK unit to the local unit of the same name. Because the when is used as an
         * expression over the enum, it must stay exhaustive.
         */
        private fun mapPeriodType(type: ProductOffer.Period.PeriodUnit): PeriodUnit {
            return when (type) {
                ProductOffer.Period.PeriodUnit.DAY -> {
                    PeriodUnit.DAY
                }
                ProductOffer.Period.PeriodUnit.WEEK -> {
                    PeriodUnit.WEEK
                }
                ProductOffer.Period.PeriodUnit.MONTH -> {
                    PeriodUnit.MONTH
                }
                ProductOffer.Period.PeriodUnit.YEAR -> {
                    PeriodUnit.YEAR
                }
            }
        }

        /**
         * Copies the amount and currency unchanged, with no rounding or currency conversion.
         */
        private fun mapPrice(price: PlusPaySdkAdapter.Price): Price {
            return Price(
                value = price.amount,
                currency = price.currency
            )
        }
    }
}
