/*
 * Describes one sign-in option through an external provider: the provider id, the way it
 * authenticates, an optional OAuth scope, whether a browser is needed and extra query parameters.
 * Instances come from fixed per-provider presets in the companion, chosen either by id through
 * create or from a stored account through fromMasterAccount. Instances travel between Android
 * components as Parcelables, so writeToParcel and ParcelCreator must keep the same field order.
 * The provider and providerCode properties map ids to SocialProvider. fromProviderCode maps codes
 * back to social ids only. getSocialClientId reads client ids from resources, manifest metadata or
 * VkNativeSocialAuthActivity.
 */
package com.yandex.passport.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.R
import com.yandex.passport.api.PassportSocialId
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.social.VkNativeSocialAuthActivity
import util.UrlParamsEncoder

/**
 * Immutable value type: all five constructor values take part in equals, hashCode, toString and
 * parcelling, so a new field must be added to all four.
 */
class SocialConfiguration(
    val id: PassportSocialId,
    val type: ConfigType,
    val scope: String? = null,
    val isBrowserRequired: Boolean = false,
    val extraQueryParams: Map<String, String> = mapOf()
) : Parcelable {

    /**
     * Several ids share one provider, for example SOCIAL_GOOGLE and MAILISH_GOOGLE both give
     * GOOGLE, so provider alone cannot identify a configuration. The when has no else, so a new
     * PassportSocialId constant will not compile until it gets a branch here.
     */
    val provider: SocialProvider
        get() = when (id) {
            PassportSocialId.SOCIAL_VKONTAKTE -> SocialProvider.VKONTAKTE
            PassportSocialId.SOCIAL_FACEBOOK -> SocialProvider.FACEBOOK
            PassportSocialId.SOCIAL_TWITTER -> SocialProvider.TWITTER
            PassportSocialId.SOCIAL_ODNOKLASSNIKI -> SocialProvider.ODNOKLASSNIKI
            PassportSocialId.SOCIAL_GOOGLE -> SocialProvider.GOOGLE
            PassportSocialId.SOCIAL_MAILRU -> SocialProvider.MAILRU
            PassportSocialId.SOCIAL_ESIA -> SocialProvider.ESIA
            PassportSocialId.MAILISH_GOOGLE -> SocialProvider.GOOGLE
            PassportSocialId.MAILISH_OUTLOOK -> SocialProvider.MICROSOFT
            PassportSocialId.MAILISH_MAILRU -> SocialProvider.MAILRU
            PassportSocialId.MAILISH_YAHOO -> SocialProvider.YAHOO
            PassportSocialId.MAILISH_RAMBLER -> SocialProvider.RAMBLER
            PassportSocialId.MAILISH_OTHER -> SocialProvider.OTHER
        }

    /**
     * Gives the same value as provider.code, branch for branch, so a change to one table must also
     * be made in the other.
     */
    val providerCode: String
        get() = when (id) {
            PassportSocialId.SOCIAL_VKONTAKTE -> SocialProvider.VKONTAKTE.code
            PassportSocialId.SOCIAL_FACEBOOK -> SocialProvider.FACEBOOK.code
            PassportSocialId.SOCIAL_TWITTER -> SocialProvider.TWITTER.code
            PassportSocialId.SOCIAL_ODNOKLASSNIKI -> SocialProvider.ODNOKLASSNIKI.code
            PassportSocialId.SOCIAL_GOOGLE -> SocialProvider.GOOGLE.code
            PassportSocialId.SOCIAL_MAILRU -> SocialProvider.MAILRU.code
            PassportSocialId.SOCIAL_ESIA -> SocialProvider.ESIA.code
            PassportSocialId.MAILISH_GOOGLE -> SocialProvider.GOOGLE.code
            PassportSocialId.MAILISH_OUTLOOK -> SocialProvider.MICROSOFT.code
            PassportSocialId.MAILISH_MAILRU -> SocialProvider.MAILRU.code
            PassportSocialId.MAILISH_YAHOO -> SocialProvider.YAHOO.code
            PassportSocialId.MAILISH_RAMBLER -> SocialProvider.RAMBLER.code
            PassportSocialId.MAILISH_OTHER -> SocialProvider.OTHER.code
        }

    /**
     * Map equality on extraQueryParams ignores entry order, so two configurations built with the
     * same pairs in a different order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialConfiguration) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (scope != other.scope) return false
        if (isBrowserRequired != other.isBrowserRequired) return false
        if (extraQueryParams != other.extraQueryParams) return false

        return true
    }

    /**
     * Uses the same fields as equals so that equal objects hash alike; a null scope adds 0, and
     * isBrowserRequired adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (if (isBrowserRequired) 1 else 0)
        result = 31 * result + extraQueryParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocialConfiguration(id=$id, type=$type, scope=$scope, isBrowserRequired=$isBrowserRequired, extraQueryParams=$extraQueryParams)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name, the boolean as an int, and the map as its size followed by key
     * and value pairs. createFromParcel reads in exactly this order, so reordering either side
     * corrupts every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
        parcel.writeString(type.name)
        parcel.writeString(scope)
        parcel.writeInt(if (isBrowserRequired) 1 else 0)
        parcel.writeInt(extraQueryParams.size)
        extraQueryParams.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    /**
     * The factories use SOCIAL for every social id, MAIL_OAUTH for the Google, Outlook, Mail.ru
     * and Yahoo mail ids, and MAIL_PASSWORD for Rambler and other mail.
     */
    enum class ConfigType {
        SOCIAL, MAIL_OAUTH, MAIL_PASSWORD;

    }

    class ParcelCreator : Parcelable.Creator<SocialConfiguration> {
        override fun createFromParcel(parcel: Parcel): SocialConfiguration {
            // valueOf throws IllegalArgumentException if a parcelled name no longer matches a
            // constant, so renaming an enum constant breaks reading data written under the old
            // name. The scope may be null, which is why only that string has no !!.
            return SocialConfiguration(PassportSocialId.valueOf(parcel.readString()!!),
                ConfigType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    LinkedHashMap<String, String>(size).apply {
                        // Reads exactly the written count of pairs into a LinkedHashMap, keeping
                        // their written order. For example, a size of 1 consumes two more strings.
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<SocialConfiguration?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialConfiguration> = ParcelCreator()

        /**
         * loginHint reaches only the Outlook, Mail.ru and Yahoo mail presets; every other id
         * ignores it.
         */
        fun create(passportSocialConfiguration: PassportSocialId, loginHint: String? = null): SocialConfiguration {
            return when (passportSocialConfiguration) {
                PassportSocialId.SOCIAL_VKONTAKTE -> createVkontakte()
                PassportSocialId.SOCIAL_FACEBOOK -> createFacebook()
                PassportSocialId.SOCIAL_TWITTER -> createTwitter()
                PassportSocialId.SOCIAL_ODNOKLASSNIKI -> createOdnoklassniki()
                PassportSocialId.SOCIAL_MAILRU -> createMailru()
                PassportSocialId.SOCIAL_GOOGLE -> createGoogle()
                PassportSocialId.MAILISH_GOOGLE -> createMailishGoogle()
                PassportSocialId.MAILISH_OUTLOOK -> createMailishOutlook(loginHint)
                PassportSocialId.MAILISH_MAILRU -> createMailishMailru(loginHint)
                PassportSocialId.MAILISH_YAHOO -> createMailishYahoo(loginHint)
                PassportSocialId.MAILISH_RAMBLER -> createMailishRambler()
                PassportSocialId.MAILISH_OTHER -> createMailishOther()
                PassportSocialId.SOCIAL_ESIA -> createEsia()
            }
        }

        /**
         * Returns null for a null account, a missing provider code, any other account type, or a
         * code that has no branch. For example, ESIA has no social branch here. The mail branches
         * pass the account's deviceId as the login hint; for instance, a MICROSOFT code gives the
         * Outlook preset with that deviceId.
         */
        fun fromMasterAccount(masterAccount: MasterAccount?): SocialConfiguration? {
            if (masterAccount == null) return null
            val socialProviderCode = masterAccount.socialProviderCode ?: return null
            return when (masterAccount.type) {
                // social account
                6 -> when (socialProviderCode) {
                    SocialProvider.VKONTAKTE.code -> createVkontakte()
                    SocialProvider.FACEBOOK.code -> createFacebook()
                    SocialProvider.TWITTER.code -> createTwitter()
                    SocialProvider.ODNOKLASSNIKI.code -> createOdnoklassniki()
                    SocialProvider.GOOGLE.code -> createGoogle()
                    SocialProvider.MAILRU.code -> createMailru()
                    else -> null
                }
                // mailish account
                12 -> when (socialProviderCode) {
                    SocialProvider.GOOGLE.code -> createMailishGoogle()
                    SocialProvider.MAILRU.code -> createMailishMailru(masterAccount.deviceId)
                    SocialProvider.MICROSOFT.code -> createMailishOutlook(masterAccount.deviceId)
                    SocialProvider.YAHOO.code -> createMailishYahoo(masterAccount.deviceId)
                    SocialProvider.RAMBLER.code -> createMailishRambler()
                    SocialProvider.OTHER.code -> createMailishOther()
                    else -> null
                }
                else -> null
            }
        }

        /**
         * Every SOCIAL preset needs a browser and has no scope and no extra parameters.
         */
        fun createVkontakte() =
            SocialConfiguration(PassportSocialId.SOCIAL_VKONTAKTE, ConfigType.SOCIAL, isBrowserRequired = true)

        fun createFacebook() =
            SocialConfiguration(PassportSocialId.SOCIAL_FACEBOOK, ConfigType.SOCIAL, isBrowserRequired = true)

        fun createGoogle() =
            SocialConfiguration(PassportSocialId.SOCIAL_GOOGLE, ConfigType.SOCIAL, isBrowserRequired = true)

        /**
         * Also needs a browser, unlike the other MAIL_OAUTH presets, and always adds the
         * force_prompt parameter with the value 1.
         */
        fun createMailishGoogle() = SocialConfiguration(PassportSocialId.MAILISH_GOOGLE, ConfigType.MAIL_OAUTH,
            scope = "https://mail.google.com/", isBrowserRequired = true,
            extraQueryParams = mapOf("force_prompt" to "1"))

        fun createTwitter() =
            SocialConfiguration(PassportSocialId.SOCIAL_TWITTER, ConfigType.SOCIAL, isBrowserRequired = true)

        fun createOdnoklassniki() =
            SocialConfiguration(PassportSocialId.SOCIAL_ODNOKLASSNIKI, ConfigType.SOCIAL, isBrowserRequired = true)

        fun createMailru() =
            SocialConfiguration(PassportSocialId.SOCIAL_MAILRU,
                ConfigType.SOCIAL,
                isBrowserRequired = true)

        fun createEsia() =
            SocialConfiguration(PassportSocialId.SOCIAL_ESIA,
                ConfigType.SOCIAL,
                isBrowserRequired = true)

        /**
         * The login may be null and is passed into UrlParamsEncoder.encode together with a fixed
         * application value; the result becomes extraQueryParams. The browser flag keeps its
         * default of false.
         */
        fun createMailishMailru(login: String?) = SocialConfiguration(PassportSocialId.MAILISH_MAILRU, ConfigType.MAIL_OAUTH,
            scope = "userinfo mail.imap",
            extraQueryParams = UrlParamsEncoder.encode(
                mapOf(
                    "application" to "mailru-o2-mail",
                    "login_hint" to login
                )
            )
        )

        /**
         * The scope is an empty string rather than null, so it compares unequal to a null scope
         * and is parcelled as an empty string.
         */
        fun createMailishYahoo(login: String?) = SocialConfiguration(
            PassportSocialId.MAILISH_YAHOO, ConfigType.MAIL_OAUTH, scope = "",
            extraQueryParams = UrlParamsEncoder.encode(
                mapOf(
                    "application" to "yahoo-mail-ru",
                    "login_hint" to login
                )
            )
        )

        /**
         * Password-based presets carry no scope, need no browser and add no parameters.
         */
        fun createMailishRambler() =
            SocialConfiguration(PassportSocialId.MAILISH_RAMBLER, ConfigType.MAIL_PASSWORD)

        fun createMailishOther() = SocialConfiguration(PassportSocialId.MAILISH_OTHER, ConfigType.MAIL_PASSWORD)

        fun createMailishOutlook(username: String?) = SocialConfiguration(
            PassportSocialId.MAILISH_OUTLOOK, ConfigType.MAIL_OAUTH,
            scope = "wl.imap wl.offline_access",
            extraQueryParams = UrlParamsEncoder.encode(
                mapOf(
                    "application" to "microsoft",
                    "login_hint" to username
                )
            )
        )


        /**
         * @return null for providers other than Vkontakte, Facebook and Google
         */
        fun getSocialClientId(id: PassportSocialId, context: Context): String? {
            // Only VKONTAKTE, FACEBOOK and GOOGLE can return a value. VK's id comes from
            // VkNativeSocialAuthActivity as a string, or null.
            return when (id) {
                PassportSocialId.SOCIAL_VKONTAKTE ->
                    VkNativeSocialAuthActivity.getApplicationId(context)?.toString()
                PassportSocialId.SOCIAL_FACEBOOK -> {
                    // A non-empty override string in resources wins; if it is empty, the manifest
                    // metadata key com.facebook.sdk.ApplicationId is read instead.
                    var facebookAppId: String? = context.resources.getString(R.string.passport_facebook_application_id_override)
                    if (facebookAppId.isNullOrEmpty()) {
                        facebookAppId =
                            context.packageManager.getApplicationInfo(context.packageName,
                                PackageManager.GET_META_DATA)
                                .metaData.getString("com.facebook.sdk.ApplicationId")
                    }
                    facebookAppId
                }
                // Read straight from resources, with no manifest fallback.
                PassportSocialId.SOCIAL_GOOGLE -> context.resources.getString(R.string.passport_default_google_client_id)
                // These branches list each remaining id explicitly instead of using else, so a new
                // id has to be handled here before the code compiles.
                PassportSocialId.SOCIAL_TWITTER -> null
                PassportSocialId.SOCIAL_ODNOKLASSNIKI -> null
                PassportSocialId.SOCIAL_MAILRU -> null
                PassportSocialId.SOCIAL_ESIA -> null
                PassportSocialId.MAILISH_GOOGLE -> null
                PassportSocialId.MAILISH_MAILRU -> null
                PassportSocialId.MAILISH_YAHOO -> null
                PassportSocialId.MAILISH_OUTLOOK -> null
                PassportSocialId.MAILISH_RAMBLER -> null
                PassportSocialId.MAILISH_OTHER -> null
            }
        }

        /**
         * Returns only SOCIAL_ ids. The GOOGLE and MAILRU codes give SOCIAL_GOOGLE and
         * SOCIAL_MAILRU, never the mail variants, and any code without a branch gives null.
         */
        fun fromProviderCode(code: String): PassportSocialId? =
            when (code) {
                SocialProvider.VKONTAKTE.code -> PassportSocialId.SOCIAL_VKONTAKTE
                SocialProvider.FACEBOOK.code -> PassportSocialId.SOCIAL_FACEBOOK
                SocialProvider.TWITTER.code -> PassportSocialId.SOCIAL_TWITTER
                SocialProvider.ODNOKLASSNIKI.code -> PassportSocialId.SOCIAL_ODNOKLASSNIKI
                SocialProvider.GOOGLE.code -> PassportSocialId.SOCIAL_GOOGLE
                SocialProvider.MAILRU.code -> PassportSocialId.SOCIAL_MAILRU
                SocialProvider.ESIA.code -> PassportSocialId.SOCIAL_ESIA
                else -> null
            }
    }

}
