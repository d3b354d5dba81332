// Stand-in for the Plus SDK's missing SubscriptionConfiguration: which subscription the Plus home
// offers to buy for a place, and how it is bought (native payment, in-app store), as the web
// configuration carries it.
package com.yandex.plus.core.data.subscription

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionConfiguration(
    val target: String,
    val subscription: Subscription?,
) : Parcelable {

    @Serializable
    data class Subscription(
        val productId: String?,
        val paymentMethod: PaymentMethod,
        val purchaseKind: SubscriptionPurchaseKind,
        val buttonText: String?,
    ) {
        enum class PaymentMethod { CARD, GOOGLE_PLAY, UNKNOWN }

        enum class SubscriptionPurchaseKind { NATIVE, IN_APP, UNKNOWN }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(target)
        if (subscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(subscription.productId)
            dest.writeString(subscription.paymentMethod.name)
            dest.writeString(subscription.purchaseKind.name)
            dest.writeString(subscription.buttonText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfiguration> = Creator()
    }

    private class Creator : Parcelable.Creator<SubscriptionConfiguration> {
        override fun createFromParcel(parcel: Parcel): SubscriptionConfiguration = SubscriptionConfiguration(
            target = parcel.readString()!!,
            subscription = if (parcel.readInt() == 0) null else Subscription(
                productId = parcel.readString(),
                paymentMethod = Subscription.PaymentMethod.valueOf(parcel.readString()!!),
                purchaseKind = Subscription.SubscriptionPurchaseKind.valueOf(parcel.readString()!!),
                buttonText = parcel.readString(),
            ),
        )

        override fun newArray(size: Int): Array<SubscriptionConfiguration?> = arrayOfNulls(size)
    }
}
