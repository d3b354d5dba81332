/*
 * Holds a message, a place, an optional SubscriptionConfiguration and a bank-widget flag.
 * kotlinx.serialization decodes it, and isBankWidgetExists falls back to false when its key is
 * absent. For Parcel transport, the layout is message, place, a presence flag with the optional
 * configuration inline, then the bank-widget flag as an int. WebConfigurationCreator reads in that
 * same sequence.
 */
package com.yandex.plus.home.repository.api.model.webconfig

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class WebConfiguration(
    @SerialName("message") val message: String?,
    @SerialName("place") val place: String?,
    @SerialName("subscriptionConfiguration") val subscriptionConfiguration: SubscriptionConfiguration?,
    @SerialName("isBankWidgetExists") val isBankWidgetExists: Boolean = false,
) : Parcelable {

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Parcel string writes accept null, so message and place need no presence flag, unlike
            // subscriptionConfiguration.
            writeString(message)
            writeString(place)
            if (subscriptionConfiguration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                subscriptionConfiguration.writeToParcel(out, flags)
            }

            writeInt(if (isBankWidgetExists) 1 else 0)
        }
    }

    public override fun describeContents(): Int = 0

    class WebConfigurationCreator : Parcelable.Creator<WebConfiguration> {
        override fun createFromParcel(parcel: Parcel): WebConfiguration {
            return WebConfiguration(
                message = parcel.readString(),
                place = parcel.readString(),
                subscriptionConfiguration = when (parcel.readInt()) {
                    // Flag 0 yields null; any other value makes the reader parse
                    // SubscriptionConfiguration fields from the current position.
                    0 -> null
                    else -> SubscriptionConfiguration.CREATOR.createFromParcel(parcel)
                },
                isBankWidgetExists = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<WebConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebConfiguration> = WebConfigurationCreator()
    }
}
