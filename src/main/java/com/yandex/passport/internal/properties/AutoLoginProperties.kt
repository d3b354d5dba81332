/*
 * Describes an automatic login request: a Filter for the accounts, a screen theme, an auto-login
 * mode and an optional message, with defaults for everything but the filter. Instances travel as
 * Parcelables, either directly or wrapped in a Bundle under a fixed key. toBundle() writes that
 * key and fromBundle() reads it back. from() copies any implementation of the public interface and
 * converts its filter.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportAutoLoginMode
import com.yandex.passport.api.PassportAutoLoginProperties
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.util.ClassLoaders

data class AutoLoginProperties(
    override val filter: Filter,
    override val theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM,
    override val mode: PassportAutoLoginMode = PassportAutoLoginMode.ONE_OR_MORE_ACCOUNT,
    override val message: String? = null
) : PassportAutoLoginProperties, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Enums are stored by name and message may be null; the Creator reads the four values back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        filter.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        dest.writeString(mode.name)
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<AutoLoginProperties> {
        /**
         * valueOf throws IllegalArgumentException for a name with no matching constant, so a
         * parcel holding a theme or mode name that this enum lacks cannot be read.
         */
        override fun createFromParcel(source: Parcel): AutoLoginProperties = AutoLoginProperties(
            filter = Filter.CREATOR.createFromParcel(source),
            theme = PassportTheme.valueOf(source.readString()!!),
            mode = PassportAutoLoginMode.valueOf(source.readString()!!),
            message = source.readString()
        )

        override fun newArray(size: Int): Array<AutoLoginProperties?> = arrayOfNulls(size)
    }

    fun toBundle(): Bundle {
        return bundleOf(
            "passport-auto-login-properties" to this
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoLoginProperties> = Creator()

        /**
         * Builds a filter with the production primary environment and no secondary one; theme,
         * mode and message keep their defaults.
         */
        fun createDefault(): AutoLoginProperties {
            val builder = Filter.Builder()
                .setSecondaryEnvironment(null)
            builder.setPrimaryEnvironment(PassportEnvironment.PRODUCTION)
            val filter = builder.build()

            return AutoLoginProperties(filter)
        }

        fun fromBundle(bundle: Bundle): AutoLoginProperties {
            // The class loader is set first so the Bundle can resolve this class when it unparcels
            // its contents.
            bundle.classLoader = ClassLoaders.get()
            // A missing or null entry under the key throws IllegalStateException instead of
            // returning null.
            return bundle.getParcelable<AutoLoginProperties>("passport-auto-login-properties")
                ?: throw IllegalStateException("Bundle has no ${AutoLoginProperties::class.java.simpleName}")
        }

        fun from(passportAutoLoginProperties: PassportAutoLoginProperties): AutoLoginProperties {
            return AutoLoginProperties(
                Filter.from(passportAutoLoginProperties.filter),
                passportAutoLoginProperties.theme,
                passportAutoLoginProperties.mode,
                passportAutoLoginProperties.message
            )
        }
    }
}
