/*
 * Carries the settings for binding a phone: theme, uid, initial phone number, whether it may be
 * edited, optional web properties, partitions and extra headers. It moves these across Android
 * parcels. writeToParcel and the Creator must keep the same field order, because the parcel holds
 * values by position only. phoneNumber and isPhoneEditable are mutable, so they can change after
 * construction while the other fields stay fixed.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportBindPhoneProperties
import com.yandex.passport.api.PassportPartitions
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.PhoneNumberProvider
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.serialization.PartitionsSerializer
import java.util.LinkedHashMap

data class BindPhoneProperties(
    override val theme: PassportTheme,
    override val uid: Uid,
    override var phoneNumber: String?,
    override var isPhoneEditable: Boolean,
    override val webAmProperties: WebAmProperties?,
    override val partitions: PassportPartitions,
    override val headers: Map<String, String>
) : PassportBindPhoneProperties, Parcelable, PhoneNumberProvider {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(theme.name)
        uid.writeToParcel(parcel, flags)
        parcel.writeString(phoneNumber)
        // The boolean is written as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (isPhoneEditable) 1 else 0)
        // A presence flag comes before the optional web properties. A 0 means null and nothing
        // follows, while a 1 means their parcel data follows. The reader checks this flag before
        // deciding whether to read the object.
        if (webAmProperties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            webAmProperties.writeToParcel(parcel, flags)
        }
        PartitionsSerializer.write(partitions, parcel, flags)
        // Headers are written as a count and then key/value pairs; two headers give the int 2
        // followed by four strings.
        parcel.writeInt(headers.size)
        for ((k, v) in headers) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BindPhoneProperties> {
        override fun createFromParcel(parcel: Parcel): BindPhoneProperties {
            return BindPhoneProperties(
                theme = PassportTheme.valueOf(parcel.readString()!!),
                uid = Uid.CREATOR.createFromParcel(parcel),
                phoneNumber = parcel.readString(),
                isPhoneEditable = parcel.readInt() != 0,
                webAmProperties = if (parcel.readInt() == 0) null else WebAmProperties.CREATOR.createFromParcel(parcel),
                partitions = PartitionsSerializer.read(parcel),
                headers = parcel.readInt().let { size ->
                    LinkedHashMap<String, String>(size).also { map ->
                        repeat(size) {
                            // The key is read before the value, as written; a null string fails on
                            // !! instead of entering the map.
                            map[parcel.readString()!!] = parcel.readString()!!
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<BindPhoneProperties?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BindPhoneProperties> = Creator()

        /**
         * Only uid and webAmProperties are converted; a null webAmProperties stays null through
         * the safe call, and the headers map is taken by reference.
         */
        fun from(properties: PassportBindPhoneProperties): BindPhoneProperties {
            return BindPhoneProperties(
                theme = properties.theme,
                uid = Uid.from(properties.uid),
                phoneNumber = properties.phoneNumber,
                isPhoneEditable = properties.isPhoneEditable,
                webAmProperties = properties.webAmProperties?.toWebAmProperties(),
                partitions = properties.partitions,
                headers = properties.headers
            )
        }
    }
}
