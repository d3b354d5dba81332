/*
 * Carries the settings of a logout request as an immutable value that can be passed between
 * Android components inside a Bundle. Callers fill the mutable builder, then from() turns any
 * PassportLogoutProperties into this class, converting the uid and the progress settings.
 * toBundle() and fromBundle() share one key. writeToParcel and the CREATOR handle the fields in
 * the same fixed order, so a field change must be made in both.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportLogoutProperties
import com.yandex.passport.api.PassportProgressProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UidConverter
import com.yandex.passport.internal.util.ClassLoaders
import kotlinx.parcelize.parcelableCreator

internal data class LogoutProperties(
    override val uid: Uid,
    override val theme: PassportTheme,
    override val source: String?,
    override val isWhiteLabel: Boolean,
    override val canLogoutOnDevice: Boolean,
    override val progressProperties: ProgressProperties,
    override val headers: Map<String, String>
) : PassportLogoutProperties, Parcelable {

    /**
     * Uses the same key that fromBundle reads; changing only one of them makes fromBundle throw.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable("passport-logout-properties", this@LogoutProperties)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the layout the CREATOR expects: uid, theme, source, two booleans,
     * progress settings, then headers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        // The theme is written by its enum name, so reading it back needs a PassportTheme constant
        // with that name, or valueOf throws.
        dest.writeString(theme.name)
        dest.writeString(source)
        // Booleans are written as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isWhiteLabel) 1 else 0)
        dest.writeInt(if (canLogoutOnDevice) 1 else 0)
        progressProperties.writeToParcel(dest, flags)
        // Headers are written as a count followed by key and value strings; for example, {a=1,
        // b=2} writes 2, a, 1, b, 2.
        dest.writeInt(headers.size)
        headers.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    class LogoutPropertiesBuilder : PassportLogoutProperties.Builder {

        /**
         * Has no default, so it must be set directly, or through copyFrom with a non-null source,
         * before it is read.
         */
        override lateinit var uid: PassportUid
        override var theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM
        override var source: String? = null
        override var isWhiteLabel: Boolean = false
        override var canLogoutOnDevice: Boolean = false
        override var progressProperties: PassportProgressProperties = ProgressProperties.createDefault()
        override var headers: Map<String, String> = emptyMap()

        /**
         * Overwrites every field from existing properties; with null it changes nothing, so the
         * defaults stay, including an unset uid.
         */
        internal fun copyFrom(from: PassportLogoutProperties?): LogoutPropertiesBuilder =
            apply {
                if (from != null) {
                    uid = from.uid
                    theme = from.theme
                    source = from.source
                    isWhiteLabel = from.isWhiteLabel
                    canLogoutOnDevice = from.canLogoutOnDevice
                    progressProperties = from.progressProperties
                    headers = from.headers
                }
            }
    }

    companion object LogoutPropertiesCompanion {

        @JvmField
        val CREATOR: Parcelable.Creator<LogoutProperties> = object : Parcelable.Creator<LogoutProperties> {
            override fun createFromParcel(parcel: Parcel): LogoutProperties {
                return LogoutProperties(
                    uid = Uid.CREATOR.createFromParcel(parcel),
                    theme = PassportTheme.valueOf(parcel.readString()!!),
                    source = parcel.readString(),
                    isWhiteLabel = parcel.readInt() != 0,
                    canLogoutOnDevice = parcel.readInt() != 0,
                    progressProperties = parcelableCreator<ProgressProperties>().createFromParcel(parcel),
                    headers = parcel.readInt().let { count ->
                        LinkedHashMap<String, String>(count).apply {
                            // Reads exactly count key and value pairs into a LinkedHashMap, which
                            // keeps them in the order they were written.
                            repeat(count) {
                                put(parcel.readString()!!, parcel.readString()!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<LogoutProperties?> {
               return arrayOfNulls(size)
            }
        }

        fun fromBundle(bundle: Bundle): LogoutProperties {
            // The class loader is set first so that getParcelable can resolve LogoutProperties and
            // the types it contains.
            bundle.classLoader = ClassLoaders.getClassLoader()
            return bundle.getParcelable<LogoutProperties>("passport-logout-properties")
                ?: throw IllegalStateException("Bundle has no ${LogoutProperties::class.java.simpleName}")
        }

        /**
         * Accepts any implementation, such as the builder, converting the uid and the progress
         * settings and taking the other fields as they are.
         */
        fun from(passportLogoutProperties: PassportLogoutProperties): LogoutProperties {
            return LogoutProperties(
                uid = UidConverter.toUid(passportLogoutProperties.uid),
                theme = passportLogoutProperties.theme,
                source = passportLogoutProperties.source,
                isWhiteLabel = passportLogoutProperties.isWhiteLabel,
                canLogoutOnDevice = passportLogoutProperties.canLogoutOnDevice,
                progressProperties = ProgressPropertiesConverter.toProgressProperties(passportLogoutProperties.progressProperties),
                headers = passportLogoutProperties.headers
            )
        }
    }
}
