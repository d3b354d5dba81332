/*
 * Defines the two parcelable, serializable kinds of composite subscription info: one for the home
 * screen and one tied to a story by storyId. Each writes its fields into a Parcel in a fixed
 * order, and its nested creator reads them back in that same order: config, product count, each
 * product inline, error, then storyId for the story kind. Products are written without a class
 * header, so the creators rebuild them by calling CompositeSubscriptionProduct.CREATOR directly.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.composite

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.home.feature.webviews.internalapi.subscription.SubscriptionInfoError
import com.yandex.plus.home.repository.api.model.webconfig.SubscriptionConfiguration
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import subscription.SubscriptionInfo

internal interface CompositeSubscriptionInfo : SubscriptionInfo, Parcelable {
    val products: List<CompositeSubscriptionProduct>
    val error: SubscriptionInfoError?

    @Serializable
    data class Home(
        override val config: SubscriptionConfiguration?,
        override val products: List<CompositeSubscriptionProduct>,
        @Polymorphic override val error: SubscriptionInfoError?
    ) : CompositeSubscriptionInfo {
        override fun describeContents(): Int = 0
        // The order and count prefix here must match HomeCreator; with two products the parcel
        // holds config, the int 2, two offer records, then error.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(config, flags)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeParcelable(error, flags)
        }

        class HomeCreator : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: Parcel): Home {
                // Home's class loader is passed so the parcelable classes of config and error can
                // be resolved on read.
                val config = parcel.readParcelable<SubscriptionConfiguration>(Home::class.java.classLoader)
                val size = parcel.readInt()
                val products = ArrayList<CompositeSubscriptionProduct>(size)
                // The loop runs exactly the stored count of times, so a count of 0 yields an empty
                // list; each product reads its own offer record in turn.
                repeat(size) { products.add(CompositeSubscriptionProduct.CREATOR.createFromParcel(parcel)) }
                val error = parcel.readParcelable<SubscriptionInfoError>(Home::class.java.classLoader)
                return Home(config, products, error)
            }

            override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static Java field, which is where Android looks up a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Home> = HomeCreator()
        }
    }

    @Serializable
    data class Stories(
        override val config: SubscriptionConfiguration?,
        override val products: List<CompositeSubscriptionProduct>,
        @Polymorphic override val error: SubscriptionInfoError?,
        val storyId: String,
    ) : CompositeSubscriptionInfo {
        override fun describeContents(): Int = 0
        /**
         * Same layout as Home, with storyId appended last, so StoriesCreator must read it last.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(config, flags)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeParcelable(error, flags)
            parcel.writeString(storyId)
        }

        class StoriesCreator : Parcelable.Creator<Stories> {
            override fun createFromParcel(parcel: Parcel): Stories {
                val config = parcel.readParcelable<SubscriptionConfiguration>(Stories::class.java.classLoader)
                val size = parcel.readInt()
                val products = ArrayList<CompositeSubscriptionProduct>(size)
                repeat(size) { products.add(CompositeSubscriptionProduct.CREATOR.createFromParcel(parcel)) }
                val error = parcel.readParcelable<SubscriptionInfoError>(Stories::class.java.classLoader)
                // The non-null assertion throws if the parcel holds a null string at this
                // position; writeToParcel always writes the non-null storyId here.
                val storyId = parcel.readString()!!
                return Stories(config, products, error, storyId)
            }

            override fun newArray(size: Int): Array<Stories?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Stories> = StoriesCreator()
        }
    }
}
