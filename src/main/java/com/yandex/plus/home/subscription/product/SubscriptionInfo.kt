/*
 * Holds subscription data as an optional configuration, a list of products and an optional error,
 * in two sealed variants: a plain one and one tied to a story by its id. Both variants parcel by
 * hand in a fixed order: configuration, product count, each product, error and, for stories, the
 * story id. Their CREATORs read the same fields back in that same order. Any field change must be
 * mirrored in both writeToParcel and createFromParcel, or later reads shift out of step.
 */
package com.yandex.plus.home.subscription.product

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.subscription.SubscriptionConfiguration
import com.yandex.plus.home.subscription.common.SubscriptionInfoError
import configuration.SubscriptionConfigurationHolder
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over SubscriptionInfo only needs branches for the two variants below. Callers
 * can read products and error without knowing which variant they hold.
 */
sealed interface SubscriptionInfo : SubscriptionConfigurationHolder, Parcelable {
    val products: List<SubscriptionProduct>
    val error: SubscriptionInfoError?

    @Serializable
    data class HomeSubscriptionInfo(
        override val config: SubscriptionConfiguration?,
        override val products: List<SubscriptionProduct>,
        override val error: SubscriptionInfoError?
    ) : SubscriptionInfo {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(this.config, flags)
            // The size is written before the elements so the reader knows how many products
            // follow. An empty list writes just 0 and no elements.
            out.writeInt(this.products.size)
            for (value in this.products) {
                out.writeParcelable(value, flags)
            }
            out.writeParcelable(this.error, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeSubscriptionInfo> = object : Parcelable.Creator<HomeSubscriptionInfo> {
                override fun createFromParcel(parcel: Parcel): HomeSubscriptionInfo {
                    val config = parcel.readParcelable<SubscriptionConfiguration?>(HomeSubscriptionInfo::class.java.classLoader)

                    // The count written by writeToParcel serves as both initial capacity and loop
                    // bound. For example, 3 reads three products, and 0 gives an empty list.
                    val listLen = parcel.readInt()
                    val products = ArrayList<com.yandex.plus.home.subscription.product.SubscriptionProduct>(listLen)
                    for (i in 0 until listLen) {
                        // Every product must come back non-null, or the assertion throws.
                        products.add(parcel.readParcelable<com.yandex.plus.home.subscription.product.SubscriptionProduct>(HomeSubscriptionInfo::class.java.classLoader)!!)
                    }

                    // Config and error are nullable, so a null written for either reads back as
                    // null without failing.
                    val error = parcel.readParcelable<SubscriptionInfoError?>(HomeSubscriptionInfo::class.java.classLoader)

                    return HomeSubscriptionInfo(config, products, error)
                }

                override fun newArray(size: Int): Array<HomeSubscriptionInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    data class StoriesSubscriptionInfo(
        override val config: SubscriptionConfiguration?,
        override val products: List<SubscriptionProduct>,
        override val error: SubscriptionInfoError?,
        val storyId: String,
    ) : SubscriptionInfo {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(this.config, flags)
            out.writeInt(this.products.size)
            for (value in this.products) {
                out.writeParcelable(value, flags)
            }
            out.writeParcelable(this.error, flags)
            // storyId is written last, after the error, which matches the read order in
            // createFromParcel below.
            out.writeString(this.storyId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoriesSubscriptionInfo> = object : Parcelable.Creator<StoriesSubscriptionInfo> {
                override fun createFromParcel(parcel: Parcel): StoriesSubscriptionInfo {
                    val config = parcel.readParcelable<SubscriptionConfiguration?>(StoriesSubscriptionInfo::class.java.classLoader)

                    val listLen = parcel.readInt()
                    val products = ArrayList<com.yandex.plus.home.subscription.product.SubscriptionProduct>(listLen)
                    for (i in 0 until listLen) {
                        products.add(parcel.readParcelable<com.yandex.plus.home.subscription.product.SubscriptionProduct>(StoriesSubscriptionInfo::class.java.classLoader)!!)
                    }

                    val error = parcel.readParcelable<SubscriptionInfoError?>(StoriesSubscriptionInfo::class.java.classLoader)

                    // The constructor takes a non-null storyId, so this assertion throws if the
                    // string read here is null.
                    val storyId = parcel.readString()!!

                    return StoriesSubscriptionInfo(config, products, error, storyId)
                }

                override fun newArray(size: Int): Array<StoriesSubscriptionInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
