/*
 * Holds an optional uid and an optional message for social registration and makes them Parcelable.
 * They are written as an int flag, then the uid only when it is present, then the message, and
 * ParcelCreator reads them in the same order. Builder copies values from another instance.
 * fromPassportProperties converts the public uid into an internal Uid, and createEmpty leaves both
 * fields null.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportSocialRegistrationProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.Uid

data class SocialRegistrationProperties(
    override val uid: Uid? = null,
    override val message: String? = null
) : PassportSocialRegistrationProperties, Parcelable {

    override fun describeContents() = 0

    /**
     * This order must match createFromParcel: flag, optional uid, then message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the uid follows
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uid.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    class Builder : PassportSocialRegistrationProperties.Builder {
        override var uid: PassportUid? = null
        override var message: String? = null

        /**
         * A null source leaves both fields as they are. The builder is returned for chaining.
         */
        fun copyFrom(other: PassportSocialRegistrationProperties?) = apply {
            if (other != null) {
                uid = other.uid
                message = other.message
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRegistrationProperties> = ParcelCreator()

        fun createEmpty() = SocialRegistrationProperties()

        /**
         * The uid goes through Uid.from only when it is non-null, and the message is copied as is.
         */
        fun fromPassportProperties(
            passportSocialRegistrationProperties: PassportSocialRegistrationProperties
        ) =
            SocialRegistrationProperties(
                uid = passportSocialRegistrationProperties.uid?.let { Uid.from(it) },
                message = passportSocialRegistrationProperties.message
            )
    }

    class ParcelCreator : Parcelable.Creator<SocialRegistrationProperties> {
        /**
         * The flag is read first so the reader knows whether Uid bytes come next. The message is
         * read afterwards and may be null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SocialRegistrationProperties(
                uid = if (parcel.readInt() == 0) null else Uid.CREATOR.createFromParcel(parcel),
                message = parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<SocialRegistrationProperties>(size)
    }
}
