/*
 * Carries the uid, theme, optional message and login properties for the account-not-authorized
 * screen, and moves them between components as a Parcelable inside a Bundle. toBundle stores the
 * instance under a fixed key, and fromBundle sets the class loader and reads it back.
 * fromPassportProperties converts the public interface into the internal uid and login-property
 * types. writeToParcel and CREATOR must keep the same field order: uid, theme name, message, login
 * properties.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportAccountNotAuthorizedProperties
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.util.ClassLoaders

data class AccountNotAuthorizedProperties(
    override val uid: Uid,
    override val theme: PassportTheme,
    override val message: String?,
    override val loginProperties: LoginProperties
) : PassportAccountNotAuthorizedProperties, Parcelable {

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = bundleOf("account-not-authorized-properties" to this)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // uid and loginProperties write their fields inline instead of through writeParcelable, so
        // no class-name header is written and CREATOR reads them back with their own creators, in
        // this exact order.
        uid.writeToParcel(dest, flags)
        // The theme is stored by enum name. A name that valueOf does not recognise throws when it
        // is read back.
        dest.writeString(theme.name)
        dest.writeString(message)
        loginProperties.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        /**
         * The class loader is set before getParcelable so that unmarshalling can resolve this
         * class. If the key is missing, an IllegalStateException is thrown.
         */
        internal fun fromBundle(bundle: Bundle) = bundle.apply {
            classLoader = ClassLoaders.get()
        }.getParcelable<AccountNotAuthorizedProperties>("account-not-authorized-properties")
            ?: error("no account-not-authorized-properties key in bundle")

        fun fromPassportProperties(properties: PassportAccountNotAuthorizedProperties): AccountNotAuthorizedProperties {
            return AccountNotAuthorizedProperties(
                uid = Uid.fromPassportUid(properties.uid),
                theme = properties.theme,
                message = properties.message,
                loginProperties = LoginProperties.fromPassportLoginProperties(properties.loginProperties)
            )
        }

        /**
         * The default uses uid 1 in the production environment, the light custom theme and no
         * message. Its filter has production as the primary environment and no secondary one, and
         * LoginPropertiesDefaults fills in the remaining login options.
         */
        @Suppress("DEPRECATION")
        internal fun createDefault() = AccountNotAuthorizedProperties(
            uid = Uid.from(Environment.PRODUCTION, 1L),
            theme = PassportTheme.LIGHT_CUSTOM,
            message = null,
            loginProperties = LoginPropertiesDefaults.addDefaults(
                LoginProperties.from(
                    LoginProperties.Builder()
                        .setAccountsRetrievingSilent(null)
                        .setFilter(
                            Filter.Builder()
                                .setSecondaryEnvironment(null)
                                .setPrimaryEnvironment(PassportEnvironment.PRODUCTION)
                                .build()
                        )
                ),
            )
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountNotAuthorizedProperties> {
            override fun createFromParcel(parcel: Parcel): AccountNotAuthorizedProperties {
                return AccountNotAuthorizedProperties(
                    uid = Uid.CREATOR.createFromParcel(parcel),
                    theme = PassportTheme.valueOf(parcel.readString()!!),
                    message = parcel.readString(),
                    loginProperties = LoginProperties.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AccountNotAuthorizedProperties?> {
                return arrayOfNulls(size)
            }
        }
    }
}
