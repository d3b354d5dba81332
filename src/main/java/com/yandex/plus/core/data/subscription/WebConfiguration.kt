/*
 * Holds a web message, a place, an optional subscription configuration and a bank-widget flag, and
 * carries them through kotlinx serialization or an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: two strings, a presence int for the
 * nested configuration, then the flag as an int. equals and hashCode use all four fields, so an
 * instance read back from a parcel equals the one that was written.
 */
package com.yandex.plus.core.data.subscription

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The default of false is used when the constructor is called without the flag, and when kotlinx
 * serialization input has no key for it.
 */
@Serializable
public class WebConfiguration(
    public val message: String?,
    public val place: String?,
    public val subscriptionConfiguration: SubscriptionConfiguration?,
    public val isBankWidgetExists: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebConfiguration) return false
        if (message != other.message) return false
        if (place != other.place) return false
        if (subscriptionConfiguration != other.subscriptionConfiguration) return false
        if (isBankWidgetExists != other.isBankWidgetExists) return false
        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (place?.hashCode() ?: 0)
        result = 31 * result + (subscriptionConfiguration?.hashCode() ?: 0)
        // With message, place and configuration all null and the flag true, the steps give 0, 0, 0
        // and then 31 * 0 + 1 = 1.
        result = 31 * result + (if (isBankWidgetExists) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WebConfiguration(message=$message, place=$place, subscriptionConfiguration=$subscriptionConfiguration, " +
            "isBankWidgetExists=$isBankWidgetExists)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(place)
        // A 0 marker means no nested data follows, and 1 means SubscriptionConfiguration's own
        // fields follow; the reader checks this marker before it delegates.
        if (subscriptionConfiguration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subscriptionConfiguration.writeToParcel(dest, flags)
        }
        // The flag travels as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isBankWidgetExists) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebConfiguration> = object : Parcelable.Creator<WebConfiguration> {
            override fun createFromParcel(source: Parcel): WebConfiguration = WebConfiguration(
                message = source.readString(),
                place = source.readString(),
                subscriptionConfiguration = source.readInt().let { exists ->
                    if (exists == 0) {
                        null
                    } else {
                        SubscriptionConfiguration.CREATOR.createFromParcel(source)
                    }
                },
                isBankWidgetExists = source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<WebConfiguration?> = arrayOfNulls(size)
        }
    }
}
