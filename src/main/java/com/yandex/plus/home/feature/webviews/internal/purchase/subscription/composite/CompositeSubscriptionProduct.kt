/*
 * Wraps a single composite offer so it can travel both through kotlinx serialization and through
 * Android Parcels, with a nested creator that rebuilds it from a parcel.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.composite

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
internal data class CompositeSubscriptionProduct(@Polymorphic val offer: PlusPaySdkAdapter.CompositeOffer) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the offer's class along with its data, so the reader can rebuild
        // the concrete offer type.
        parcel.writeParcelable(offer, flags)
    }

    class CompositeSubscriptionProductCreator : Parcelable.Creator<CompositeSubscriptionProduct> {
        /**
         * The non-null assertion throws if the parcel holds a null offer, since offer is
         * non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): CompositeSubscriptionProduct = CompositeSubscriptionProduct(
            offer = parcel.readParcelable<PlusPaySdkAdapter.CompositeOffer>(CompositeSubscriptionProduct::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<CompositeSubscriptionProduct?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeSubscriptionProduct> = CompositeSubscriptionProductCreator()
    }
}
