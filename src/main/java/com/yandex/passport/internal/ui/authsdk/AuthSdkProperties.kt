/*
 * Carries an auth SDK login request between components. The companion builds it from an incoming
 * Bundle in fromIntent, where turbo-app extras take precedence through fromTurboAppProperties. The
 * object then travels as a Parcelable inside a Bundle under one fixed key. toSlothParams later
 * converts it into the parameters of the web-based flow. Parceling is hand-written, so
 * writeToParcel and createFromParcel must handle the same fields in the same order. The caller's
 * package and signing fingerprint are taken from the launching Activity when the object is built.
 */
package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.logger.PassportLoggerErrors
import com.yandex.passport.common.properties.CommonWebProperties
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.SignatureInfo
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.helper.TurboAppIdentifierDecoder
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.TurboAppAuthProperties
import com.yandex.passport.internal.sloth.toCommonEnvironment
import com.yandex.passport.internal.sloth.toSlothAccountType
import com.yandex.passport.internal.sloth.toSlothTheme
import com.yandex.passport.sloth.command.data.SlothAccountType
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import java.util.EnumSet

/**
 * selectedUid, when set, overrides the uid passed to toSlothParams. callerFingerprint holds the
 * value from getCallerAppLabel, which is a signing fingerprint. turboAppIdentifier is stored in
 * its raw form and decoded only on demand.
 */
data class AuthSdkProperties(
    val clientId: String,
    val scopes: List<String>,
    val responseType: String,
    val loginProperties: LoginProperties,
    val forceConfirm: Boolean,
    val selectedUid: Uid?,
    val callerAppId: String?,
    val callerFingerprint: String?,
    val turboAppIdentifier: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    fun toBundle(): Bundle {
        return Bundle().apply {
            // The key must match the one read in fromBundle; with any other key, fromBundle fails
            // its null assertion.
            putParcelable("auth_sdk_properties", this@AuthSdkProperties)
        }
    }

    /**
     * The uid argument is only a fallback, because selectedUid wins when set. A missing login
     * source is passed as the literal string "null" rather than as a null value.
     */
    fun toSlothParams(uid: Uid, state: String) =
        SlothParams(
            SlothVariant.AuthSdk(
                clientId,
                responseType,
                SlothLoginProperties(
                    loginProperties.source ?: "null",
                    loginProperties.visualProperties.isNoReturnToHost,
                    loginProperties.visualProperties.isSkipButtonShown,
                    false,
                    loginProperties.loginHint,
                    loginProperties.theme.toSlothTheme(),
                    // Child accounts are always allowed in addition to the requested filter
                    EnumSet.noneOf(SlothAccountType::class.java).apply {
                        // Collecting into an EnumSet keeps each type once, so a filter that
                        // already includes CHILDISH still yields a single CHILDISH entry.
                        addAll(
                            Filter.Builder()
                                .copyFrom(loginProperties.filter)
                                .addAccountType(PassportAccountType.CHILDISH)
                                .build()
                                .accountTypes
                                .map { it.toSlothAccountType() }
                        )
                    }
                ),
                forceConfirm,
                selectedUid ?: uid,
                callerAppId,
                state,
            ),
            loginProperties.filter.primaryEnvironment.toCommonEnvironment(),
            webProperties = CommonWebProperties(true),
        )

    /**
     * Returns null without calling the decoder when no identifier was supplied.
     */
    fun getDecodedTurboAppIdentifier(): String? {
        return turboAppIdentifier?.let { TurboAppIdentifierDecoder.decode(it) }
    }

    fun hasTurboAppIdentifier(): Boolean {
        return turboAppIdentifier != null
    }

    /**
     * The field order here is the wire format that CREATOR.createFromParcel reads back, so adding,
     * removing or reordering a field needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clientId)
        out.writeStringList(scopes)
        out.writeString(responseType)
        loginProperties.writeToParcel(out, flags)
        out.writeInt(if (forceConfirm) 1 else 0)
        // The nullable Uid is written as a 0/1 presence flag, followed by the Uid only when it is
        // present; this matches the flag check on read.
        selectedUid.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // These strings may be null; Parcel.writeString records null, and readString returns it
        // unchanged.
        out.writeString(callerAppId)
        out.writeString(callerFingerprint)
        out.writeString(turboAppIdentifier)
    }

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSdkProperties> = object : Parcelable.Creator<AuthSdkProperties> {

            // The !! assertions hold because writeToParcel writes clientId, scopes and
            // responseType from non-null properties.
            override fun createFromParcel(inParcel: Parcel): AuthSdkProperties {
                return AuthSdkProperties(
                    clientId = inParcel.readString()!!,
                    scopes = inParcel.createStringArrayList()!!,
                    responseType = inParcel.readString()!!,
                    loginProperties = LoginProperties.CREATOR.createFromParcel(inParcel),
                    forceConfirm = inParcel.readInt() != 0,
                    selectedUid = if (inParcel.readInt() == 0) null else Uid.CREATOR.createFromParcel(
                        inParcel
                    ),
                    callerAppId = inParcel.readString(),
                    callerFingerprint = inParcel.readString(),
                    turboAppIdentifier = inParcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AuthSdkProperties?> {
                return kotlin.arrayOfNulls(size)
            }
        }

        /**
         * Limits accounts to one primary environment and adds the CHILDISH account type; no other
         * type is added here.
         */
        fun createFilter(environment: Environment): Filter {
            return Filter.Builder()
                .setPrimaryEnvironment(environment)
                .addAccountType(PassportAccountType.CHILDISH)
                .build()
        }

        @JvmStatic
        fun createTestingFilter(testingEnv: Boolean) = createFilter(
            if (testingEnv) Environment.TESTING else Environment.PRODUCTION
        )

        fun fromBundle(bundle: Bundle): AuthSdkProperties {
            return bundle.getParcelable<AuthSdkProperties>("auth_sdk_properties")!!
        }

        /**
         * Builds properties from the extras of an incoming request. Android returns a non-null
         * callingPackage only when the Activity was started for a result, and a call from this
         * same package counts as having no external caller.
         */
        fun fromIntent(bundle: Bundle, activity: Activity): AuthSdkProperties {
            val packageManager = activity.packageManager
            val callerAppId: String? = activity.callingPackage?.takeIf {
                it != activity.packageName
            }

            // When turbo-app extras are present, this returns early and none of the plain auth SDK
            // keys below are read.
            TurboAppAuthProperties.fromBundle(bundle)?.let {
                return fromTurboAppProperties(it, activity, callerAppId)
            }

            // A missing client id throws IllegalStateException; it is the only extra that must be
            // present, and scopes default to an empty list.
            val clientId = checkNotNull(bundle.getString("com.yandex.auth.CLIENT_ID"))
            val scopes = bundle.getStringArrayList("com.yandex.auth.SCOPES") ?: emptyList()
            // This Bundle overload returns the default when the key is absent or mapped to null,
            // so responseType is non-null and the later !! cannot fail.
            val responseType = bundle.getString("com.yandex.passport.RESPONSE_TYPE", "token")
            val neoPhonishOauth: Boolean = bundle.getBoolean("com.yandex.auth.USE_TESTING_ENV", false)

            // If the filter is absent or fails to unparcel, the code falls back to a filter for
            // the environment chosen by the boolean extra.
            val filter = try {
                bundle.getParcelable<Filter>("com.yandex.passport.ACCOUNTS_FILTER")
                    ?: createTestingFilter(neoPhonishOauth)
            } catch (e: Exception) {
                if (PassportLoggerErrors.isEnabled()) {
                    PassportLoggerErrors.log("", e)
                }
                createTestingFilter(neoPhonishOauth)
            }

            // The theme is stored as an ordinal into PassportTheme.values(), so an absent key
            // gives index 0, the first constant.
            val theme = PassportTheme.values()[bundle.getInt("com.yandex.passport.THEME", 0)]

            // A parceled Uid in the bundle wins. Otherwise a raw numeric value is wrapped in the
            // filter's primary environment, and only values above zero count. For example,
            // UID_VALUE 42 gives a Uid of 42 in that environment, while 0 leaves uid null.
            var uid = Uid.fromBundle(bundle)
            if (uid == null && bundle.containsKey("com.yandex.auth.UID_VALUE")) {
                val uidValue = bundle.getLong("com.yandex.auth.UID_VALUE")
                if (uidValue > 0) {
                    uid = Uid.from(filter.primaryEnvironment, uidValue)
                }
            }
            val loginHint = bundle.getString("com.yandex.auth.LOGIN_HINT")
            val forceConfirm = bundle.getBoolean("com.yandex.auth.FORCE_CONFIRM", false)

            val loginProperties = LoginProperties.Builder()
                .setFromAuthSdk()
                .setFilter(filter)
                .setTheme(theme)
                .setLoginHint(loginHint)
                .setSelectedUid(uid)
                .setSource("passport/authsdk")
                .build()

            // uid goes both into loginProperties and into selectedUid, so when it is present
            // toSlothParams uses it instead of its own argument.
            return AuthSdkProperties(
                clientId,
                scopes,
                responseType!!,
                loginProperties,
                forceConfirm,
                uid,
                callerAppId,
                getCallerAppLabel(packageManager, callerAppId),
                null
            )
        }

        /**
         * Turbo-app requests always use response type token and always force confirmation. The
         * turbo-app identifier is kept only when there is no external calling package.
         */
        fun fromTurboAppProperties(
            turboAppAuthProperties: TurboAppAuthProperties,
            activity: Activity,
            callerAppId: String?
        ): AuthSdkProperties =
            AuthSdkProperties(
                clientId = turboAppAuthProperties.clientId,
                scopes = turboAppAuthProperties.scopes,
                responseType = "token",
                loginProperties = LoginProperties
                    .Builder()
                    .setFromAuthSdk()
                    .setFilter(createFilter(turboAppAuthProperties.environment))
                    .setTheme(turboAppAuthProperties.theme)
                    .setSelectedUid(turboAppAuthProperties.uid)
                    .setSource("passport/turboapp")
                    .build(),
                forceConfirm = true,
                selectedUid = turboAppAuthProperties.uid,
                callerAppId = callerAppId,
                callerFingerprint = getCallerAppLabel(activity.packageManager, callerAppId),
                turboAppIdentifier = if (callerAppId != null) null else turboAppAuthProperties.turboAppIdentifier
            )

        /**
         * Returns the signing fingerprint of the caller package rather than a display label. It
         * yields null for a null caller, and any exception thrown during the lookup also becomes
         * null.
         */
        fun getCallerAppLabel(packageManager: PackageManager, callerAppId: String?) =
            try {
                callerAppId?.let {
                    SignatureInfo.fromPackage(packageManager, callerAppId).fingerprint
                }
            } catch (_: Exception) {
                null
            }
    }
}
