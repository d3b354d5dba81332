/*
 * Bundles the filter, theme, optional uid, application name and optional client id used to bind a
 * social application, so they can travel inside an Android Bundle or Parcel. Builder takes the
 * public API types, and build() converts the filter and uid to their internal forms. toBundle and
 * fromBundle store the object under a single key. writeToParcel and ParcelCreator must agree on
 * one field order: filter, theme name, uid flag and then the uid, applicationName, clientId.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.FilterConverter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UidConverter
import com.yandex.passport.internal.util.ClassLoaders

data class SocialApplicationBindProperties(
    override val filter: Filter,
    override val theme: PassportTheme,
    override val uid: Uid?,
    override val applicationName: String,
    override val clientId: String?
) : Parcelable, PassportProperties {

    override fun describeContents() = 0

    /**
     * The write order here must match createFromParcel exactly, so adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filter.writeToParcel(parcel, flags)
        // The theme is stored by its enum name and read back with valueOf, which throws if the
        // name is not a PassportTheme constant.
        parcel.writeString(theme.name)
        // A leading 0/1 marks whether the uid follows
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uid.writeToParcel(parcel, flags)
        }
        parcel.writeString(applicationName)
        parcel.writeString(clientId)
    }

    /**
     * The object is stored under BUNDLE_KEY, and fromBundle reads it back with that same key.
     */
    fun toBundle(): Bundle = bundleOf(BUNDLE_KEY to this)

    class Builder : PassportProperties {
        override lateinit var filter: PassportFilter
        override var theme = PassportTheme.FOLLOW_SYSTEM
        override var uid: PassportUid? = null
        override lateinit var applicationName: String
        override var clientId: String? = null

        // The lateinit fields are checked first, so a missing filter or applicationName fails with
        // a named IllegalStateException instead of an uninitialized-property error.
        fun build(): SocialApplicationBindProperties {
            if (!this::filter.isInitialized) {
                throw IllegalStateException("You must set filter")
            }
            if (!this::applicationName.isInitialized) {
                throw IllegalStateException("You must set applicationName")
            }
            return SocialApplicationBindProperties(
                filter = FilterConverter.from(filter),
                theme = theme,
                uid = uid?.let { UidConverter.from(it) },
                applicationName = applicationName,
                clientId = clientId
            )
        }

        // A null argument leaves the builder unchanged, while a non-null one overwrites every
        // field. The builder is returned for chaining into build().
        fun populateFrom(other: PassportProperties?) = apply {
            if (other != null) {
                filter = other.filter
                theme = other.theme
                uid = other.uid
                applicationName = other.applicationName
                clientId = other.clientId
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY = "passport-application-bind-properties"

        @JvmField
        val CREATOR: Parcelable.Creator<SocialApplicationBindProperties> = ParcelCreator()

        fun fromPassportProperties(passportProperties: PassportProperties) =
            Builder().populateFrom(passportProperties).build()

        fun fromBundle(bundle: Bundle): SocialApplicationBindProperties {
            // Setting the class loader lets getParcelable resolve this class and its nested Filter
            // and Uid during unmarshalling.
            bundle.classLoader = ClassLoaders.get()
            return bundle.getParcelable<SocialApplicationBindProperties>(BUNDLE_KEY)
                ?: throw IllegalStateException(
                    "Bundle has no " + SocialApplicationBindProperties::class.java.simpleName
                )
        }
    }

    class ParcelCreator : Parcelable.Creator<SocialApplicationBindProperties> {
        /**
         * Fields are read in the order writeToParcel writes them. The !! on theme and
         * applicationName throws if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel) =
            SocialApplicationBindProperties(
                filter = Filter.CREATOR.createFromParcel(parcel),
                theme = PassportTheme.valueOf(parcel.readString()!!),
                uid = if (parcel.readInt() == 0) null else Uid.CREATOR.createFromParcel(parcel),
                applicationName = parcel.readString()!!,
                clientId = parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<SocialApplicationBindProperties>(size)
    }

}
