/*
 * Carries the uid of the account to make current, plus the progress indicator settings, as a
 * Parcelable value passed through a Bundle. A builder collects the values, from() converts any
 * PassportSetCurrentAccountProperties into this class, and toBundle() and fromBundle() share one
 * key. The parcel holds the uid followed by the progress settings, and the CREATOR must read them
 * in that same order.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportProgressProperties
import com.yandex.passport.api.PassportSetCurrentAccountProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UidConverter
import com.yandex.passport.internal.util.ClassLoaders
import kotlinx.parcelize.parcelableCreator

internal data class SetCurrentAccountProperties(
    override val uid: Uid,
    override val progressProperties: ProgressProperties
) : PassportSetCurrentAccountProperties, Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable("passport-set-current-account-properties", this@SetCurrentAccountProperties)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The uid is written first and the progress settings after it; createFromParcel reads them in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        progressProperties.writeToParcel(dest, flags)
    }

    class SetCurrentAccountPropertiesBuilder : PassportSetCurrentAccountProperties.Builder {

        /**
         * Has no default, so it must be set before it is read, either directly or by copyFrom with
         * a non-null source.
         */
        override lateinit var uid: PassportUid
        override var progressProperties: PassportProgressProperties = ProgressProperties.createDefault()

        /**
         * With null, nothing changes and the default progress settings stay in place.
         */
        internal fun copyFrom(from: PassportSetCurrentAccountProperties?): SetCurrentAccountPropertiesBuilder =
            apply {
                if (from != null) {
                    uid = from.uid
                    progressProperties = from.progressProperties
                }
            }
    }

    companion object SetCurrentAccountPropertiesCompanion {

        @JvmField
        val CREATOR: Parcelable.Creator<SetCurrentAccountProperties> =
            object : Parcelable.Creator<SetCurrentAccountProperties> {

                // The progress part is read with the creator that kotlinx.parcelize generates for
                // ProgressProperties, which matches the writeToParcel call used when writing.
                override fun createFromParcel(parcel: Parcel): SetCurrentAccountProperties =
                    SetCurrentAccountProperties(
                        uid = Uid.CREATOR.createFromParcel(parcel),
                        progressProperties = parcelableCreator<ProgressProperties>().createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<SetCurrentAccountProperties?> = arrayOfNulls(size)
            }

        /**
         * Throws IllegalStateException when the bundle has nothing under the key that toBundle
         * uses.
         */
        fun fromBundle(bundle: Bundle): SetCurrentAccountProperties {
            bundle.classLoader = ClassLoaders.getClassLoader()
            return bundle.getParcelable<SetCurrentAccountProperties>("passport-set-current-account-properties")
                ?: throw IllegalStateException(
                    "Bundle has no ${SetCurrentAccountProperties::class.java.simpleName}"
                )
        }

        fun from(passportSetCurrentAccountProperties: PassportSetCurrentAccountProperties): SetCurrentAccountProperties =
            SetCurrentAccountProperties(
                uid = UidConverter.toUid(passportSetCurrentAccountProperties.uid),
                progressProperties = ProgressPropertiesConverter.toProgressProperties(
                    passportSetCurrentAccountProperties.progressProperties
                )
            )
    }
}
