// Stand-in for the sign-in SDK's sign-in screen properties, missing from this checkout. Only the members the
// compiled code reads; it travels in Parcels and Bundles.
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Uid

data class LoginProperties(
    override val filter: Filter,
    override val theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM,
    override val selectedUid: Uid? = null,
    override val loginHint: String? = null,
    override val source: String? = null,
    override val isAdditionOnly: Boolean = false,
    override val isRegistrationOnly: Boolean = false,
    val isAccountsRetrievingSilent: Boolean? = null,
    @JvmField val socialSettings: SocialRegistrationSettings = SocialRegistrationSettings(),
    /** The account and phone of a bind-phone flow, null in any other flow. */
    val bindPhoneProperties: BindPhoneProperties? = null,
    @JvmField val settings: Settings = Settings()
) : PassportLoginProperties, Parcelable {

    /** Whether a new social account is sent through registration (phone, login) after signing in. */
    class SocialRegistrationSettings(@JvmField val enabled: Boolean = false)

    /** What the sign-in screens offer: phonishHidden leaves out signing in as a phone-only account. */
    class Settings(@JvmField val phonishHidden: Boolean = false)

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, this@LoginProperties) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filter.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        dest.writeInt(if (selectedUid == null) 0 else 1)
        selectedUid?.writeToParcel(dest, flags)
        dest.writeString(loginHint)
        dest.writeString(source)
        dest.writeInt(if (isAdditionOnly) 1 else 0)
        dest.writeInt(if (isRegistrationOnly) 1 else 0)
        dest.writeInt(when (isAccountsRetrievingSilent) { null -> 0; false -> 1; true -> 2 })
        dest.writeInt(if (socialSettings.enabled) 1 else 0)
        dest.writeInt(if (bindPhoneProperties == null) 0 else 1)
        bindPhoneProperties?.writeToParcel(dest, flags)
        dest.writeInt(if (settings.phonishHidden) 1 else 0)
    }

    class Builder {
        private var filter: PassportFilter? = null
        private var theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM
        private var selectedUid: PassportUid? = null
        private var loginHint: String? = null
        private var source: String? = null
        private var accountsRetrievingSilent: Boolean? = null

        fun setFilter(filter: PassportFilter): Builder = apply { this.filter = filter }
        fun setTheme(theme: PassportTheme): Builder = apply { this.theme = theme }
        fun selectAccount(uid: PassportUid?): Builder = apply { this.selectedUid = uid }
        fun setLoginHint(loginHint: String?): Builder = apply { this.loginHint = loginHint }
        fun setSource(source: String?): Builder = apply { this.source = source }
        fun setAccountsRetrievingSilent(silent: Boolean?): Builder = apply { this.accountsRetrievingSilent = silent }

        fun build(): LoginProperties = LoginProperties(
            filter = Filter.from(filter ?: throw IllegalStateException("You must set filter")),
            theme = theme,
            selectedUid = selectedUid?.let { Uid.from(it) },
            loginHint = loginHint,
            source = source,
            isAccountsRetrievingSilent = accountsRetrievingSilent
        )
    }

    companion object {
        const val KEY = "passport-login-properties"

        @JvmStatic
        fun from(builder: Builder): LoginProperties = builder.build()

        @JvmStatic
        fun fromPassportLoginProperties(properties: PassportLoginProperties): LoginProperties =
            properties as? LoginProperties ?: LoginProperties(
                filter = Filter.from(properties.filter),
                theme = properties.theme,
                selectedUid = properties.selectedUid?.let { Uid.from(it) },
                loginHint = properties.loginHint,
                source = properties.source,
                isAdditionOnly = properties.isAdditionOnly,
                isRegistrationOnly = properties.isRegistrationOnly
            )

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LoginProperties {
            bundle.classLoader = LoginProperties::class.java.classLoader
            return bundle.getParcelable(KEY) ?: throw IllegalStateException("Bundle has no LoginProperties")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoginProperties> = object : Parcelable.Creator<LoginProperties> {
            override fun createFromParcel(source: Parcel): LoginProperties = LoginProperties(
                filter = Filter.CREATOR.createFromParcel(source),
                theme = PassportTheme.valueOf(source.readString()!!),
                selectedUid = if (source.readInt() == 0) null else Uid.CREATOR.createFromParcel(source),
                loginHint = source.readString(),
                source = source.readString(),
                isAdditionOnly = source.readInt() != 0,
                isRegistrationOnly = source.readInt() != 0,
                isAccountsRetrievingSilent = when (source.readInt()) { 0 -> null; 1 -> false; else -> true },
                socialSettings = SocialRegistrationSettings(source.readInt() != 0),
                bindPhoneProperties = if (source.readInt() == 0) null else BindPhoneProperties.CREATOR.createFromParcel(source),
                settings = Settings(source.readInt() != 0)
            )

            override fun newArray(size: Int): Array<LoginProperties?> = arrayOfNulls(size)
        }
    }
}
