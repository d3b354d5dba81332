/*
 * Defines the records a subscription-offer flow reports as pay operations: fetched offers,
 * failures, purchase-option filtering and offer-to-product mapping. Each variant is a kotlinx
 * Serializable data class and also writes itself to an Android Parcel by hand, with a companion
 * CREATOR that reads it back. Lists go out as a count followed by each element via
 * writeParcelable, enums as their name, booleans as an int and throwables via Java serialization.
 * Each reader must consume fields in exactly the order its writer produced them, because a Parcel
 * carries no field names.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.core.data.subscription.SubscriptionConfiguration
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import kotlinx.serialization.Contextual
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Being sealed, the variants below are the complete set, so a `when` over this type can be
 * exhaustive without an else branch.
 */
internal sealed interface SubscriptionOffersOperation : PlusPayOperation {

    @Serializable
    data class GetOffersError(
        private val targetId: String,
        private val paymentMethod: SubscriptionConfiguration.Subscription.PaymentMethod,
        val error: @Contextual Throwable
    ) : SubscriptionOffersOperation {

        /**
         * Zero means the parcel holds no file descriptors; every variant here returns the same.
         */
        override fun describeContents() = 0

        /**
         * Layout is target id, enum name, then the serialized throwable; createFromParcel reads in
         * this same order, so reordering one side alone misreads every later field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(targetId)
            out.writeString(paymentMethod.name)
            out.writeSerializable(error)
        }

        companion object CREATOR : Parcelable.Creator<GetOffersError> {
            override fun createFromParcel(parcel: Parcel): GetOffersError {
                // readString()!! throws if a null string was read, and valueOf throws
                // IllegalArgumentException when the stored name matches no PaymentMethod constant.
                return GetOffersError(
                    targetId = parcel.readString()!!,
                    paymentMethod = SubscriptionConfiguration.Subscription.PaymentMethod.valueOf(parcel.readString()!!),
                    error = parcel.readSerializable() as Throwable
                )
            }

            override fun newArray(size: Int): Array<GetOffersError?> = arrayOfNulls(size)
        }
    }

    /**
     * InApp and Native carry identical fields and an identical parcel layout; only the concrete
     * type tells them apart.
     */
    sealed interface GetOffers : SubscriptionOffersOperation {
        @Serializable
        data class InApp(
            val targetId: String,
            val paymentMethod: SubscriptionConfiguration.Subscription.PaymentMethod,
            val isFallbackOffers: Boolean,
            val offers: List<@Polymorphic PlusPaySdkAdapter.ProductOffer>
        ) : GetOffers {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(targetId)
                out.writeString(paymentMethod.name)
                // Stored as 1 or 0; the reader treats any nonzero int as true.
                out.writeInt(if (isFallbackOffers) 1 else 0)
                // The count prefix tells the reader how many elements follow: two offers write 2
                // and then two parcelables, while an empty list writes 0 and reads back as an
                // empty list.
                out.writeInt(offers.size)
                offers.forEach {
                    out.writeParcelable(it, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<InApp> {
                override fun createFromParcel(parcel: Parcel): InApp {
                    return InApp(
                        targetId = parcel.readString()!!,
                        paymentMethod = SubscriptionConfiguration.Subscription.PaymentMethod
                            .valueOf(parcel.readString()!!),
                        isFallbackOffers = parcel.readInt() != 0,
                        offers = List(parcel.readInt()) {
                            // Element classes are resolved through InApp's class loader, and !!
                            // fails on a null element instead of letting null into the list.
                            parcel.readParcelable(InApp::class.java.classLoader)!!
                        }
                    )
                }

                override fun newArray(size: Int): Array<InApp?> = arrayOfNulls(size)
            }
        }

        @Serializable
        data class Native(
            val targetId: String,
            val paymentMethod: SubscriptionConfiguration.Subscription.PaymentMethod,
            val isFallbackOffers: Boolean,
            val offers: List<@Polymorphic PlusPaySdkAdapter.ProductOffer>
        ) : GetOffers {
            override fun describeContents() = 0

            /**
             * Same order as InApp.writeToParcel, so both readers share the same layout.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(targetId)
                out.writeString(paymentMethod.name)
                out.writeInt(if (isFallbackOffers) 1 else 0)
                out.writeInt(offers.size)
                offers.forEach {
                    out.writeParcelable(it, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<Native> {
                override fun createFromParcel(parcel: Parcel): Native {
                    return Native(
                        targetId = parcel.readString()!!,
                        paymentMethod = SubscriptionConfiguration.Subscription.PaymentMethod
                            .valueOf(parcel.readString()!!),
                        isFallbackOffers = parcel.readInt() != 0,
                        offers = List(parcel.readInt()) {
                            parcel.readParcelable(Native::class.java.classLoader)!!
                        }
                    )
                }

                override fun newArray(size: Int): Array<Native?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the options before filtering, the vendor used and the options that remained, which
     * lets both lists be inspected side by side.
     */
    @Serializable
    data class FilterPurchaseOptions(
        private val purchaseOptions: List<@Polymorphic PlusPaySdkAdapter.ProductOffer.PurchaseOption>,
        private val vendorType: PlusPaySdkAdapter.ProductOffer.Vendor,
        private val filteredPurchaseOptions: List<@Polymorphic PlusPaySdkAdapter.ProductOffer.PurchaseOption>
    ) : SubscriptionOffersOperation {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(purchaseOptions.size)
            purchaseOptions.forEach {
                out.writeParcelable(it, flags)
            }
            // The vendor name sits between the two counted lists, so the reader must consume the
            // whole first list before it reads this string.
            out.writeString(vendorType.name)
            out.writeInt(filteredPurchaseOptions.size)
            filteredPurchaseOptions.forEach {
                out.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<FilterPurchaseOptions> {
            override fun createFromParcel(parcel: Parcel): FilterPurchaseOptions {
                return FilterPurchaseOptions(
                    purchaseOptions = List(parcel.readInt()) {
                        // The element type is inferred from the purchaseOptions parameter, so no
                        // explicit cast appears here.
                        parcel.readParcelable(FilterPurchaseOptions::class.java.classLoader)!!
                    },
                    vendorType = PlusPaySdkAdapter.ProductOffer.Vendor.valueOf(parcel.readString()!!),
                    filteredPurchaseOptions = List(parcel.readInt()) {
                        parcel.readParcelable(FilterPurchaseOptions::class.java.classLoader)!!
                    }
                )
            }

            override fun newArray(size: Int): Array<FilterPurchaseOptions?> = arrayOfNulls(size)
        }
    }

    /**
     * Pairs the offers that were mapped with the SubscriptionProduct list produced from them, each
     * written as its own count-prefixed list.
     */
    @Serializable
    data class MapProducts(
        private val offers: List<@Polymorphic PlusPaySdkAdapter.ProductOffer>,
        private val products: List<SubscriptionProduct>
    ) : SubscriptionOffersOperation {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(offers.size)
            offers.forEach {
                out.writeParcelable(it, flags)
            }
            out.writeInt(products.size)
            products.forEach {
                out.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<MapProducts> {
            override fun createFromParcel(parcel: Parcel): MapProducts {
                return MapProducts(
                    offers = List(parcel.readInt()) {
                        parcel.readParcelable(MapProducts::class.java.classLoader)!!
                    },
                    products = List(parcel.readInt()) {
                        // Reads the second list only after all offers are consumed, matching the
                        // writer's order.
                        parcel.readParcelable(MapProducts::class.java.classLoader)!!
                    }
                )
            }

            override fun newArray(size: Int): Array<MapProducts?> = arrayOfNulls(size)
        }
    }

    /**
     * Records a mapping failure together with the offers that were being mapped.
     */
    @Serializable
    data class MapProductsError(
        private val offers: List<@Polymorphic PlusPaySdkAdapter.ProductOffer>,
        val error: @Contextual Throwable
    ) : SubscriptionOffersOperation {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(offers.size)
            offers.forEach {
                out.writeParcelable(it, flags)
            }
            // Written last, so the reader reads it only after the counted offers; the cast to
            // Throwable throws ClassCastException if some other object was stored.
            out.writeSerializable(error)
        }

        companion object CREATOR : Parcelable.Creator<MapProductsError> {
            override fun createFromParcel(parcel: Parcel): MapProductsError {
                return MapProductsError(
                    offers = List(parcel.readInt()) {
                        parcel.readParcelable(MapProductsError::class.java.classLoader)!!
                    },
                    error = parcel.readSerializable() as Throwable
                )
            }

            override fun newArray(size: Int): Array<MapProductsError?> = arrayOfNulls(size)
        }
    }
}
