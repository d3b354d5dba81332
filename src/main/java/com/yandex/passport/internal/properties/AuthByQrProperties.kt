/*
 * Holds the display and environment options for the QR-code sign-in flow. Builder is a mutable
 * implementation of the same interface with default values, and build turns its public
 * PassportEnvironment into the internal Environment. fromPassportProperties copies any
 * implementation of the interface, including a Builder, field by field. The instance travels in a
 * Bundle under a fixed key. writeToParcel and CREATOR share a positional format: booleans as 1/0
 * ints, and each nullable resource id as a presence flag followed by the value.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportAuthByQrProperties
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportEnvironmentInput
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.Environment

data class AuthByQrProperties(
    override val theme: PassportTheme,
    override val environment: Environment,
    /**
     * Controls skip button visibility, true by default.
     */
    override val isShowSkipButton: Boolean,
    /**
     * Controls settings button visibility, true by default.
     */
    override val isShowSettingsButton: Boolean,
    /**
     * Controls finishing the flow without showing a dialog on error, false by default.
     */
    override val isFinishWithoutDialogOnError: Boolean,
    @DrawableRes
    override val lottieSpinnerResId: Int?,
    /**
     * Background drawable resource id.
     */
    @DrawableRes
    override val backgroundResId: Int?,
    /**
     * If [skipBackButton] is true, the back button is not shown.
     */
    override val skipBackButton: Boolean,
    override val origin: String?
) : PassportAuthByQrProperties, Parcelable {

    /**
     * Because Builder implements the public interface, it can also be handed to
     * fromPassportProperties. Only theme, environment and the skip button have fluent setters, so
     * the other properties are assigned directly as vars.
     */
    class Builder : PassportAuthByQrProperties {

        override var theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM

        override var environment: PassportEnvironment = PassportEnvironment.PRODUCTION

        override var isShowSkipButton = true

        override var isShowSettingsButton = true

        override var isFinishWithoutDialogOnError = false

        override var lottieSpinnerResId: Int? = null

        override var backgroundResId: Int? = null

        override var skipBackButton = false

        override var origin: String? = null

        fun withTheme(theme: PassportTheme): Builder {
            this.theme = theme
            return this
        }

        fun withEnvironment(environment: PassportEnvironmentInput): Builder {
            // The input is normalised to a PassportEnvironment here, and build converts it to the
            // internal Environment through toEnvironment.
            this.environment = PassportEnvironment.from(environment)
            return this
        }

        fun withShowSkipButton(flag: Boolean): Builder {
            this.isShowSkipButton = flag
            return this
        }

        /**
         * Each call creates a new immutable instance from the current field values, so the builder
         * can be changed and built again without affecting instances it produced earlier.
         */
        fun build(): AuthByQrProperties {
            return AuthByQrProperties(
                theme,
                environment.toEnvironment(),
                isShowSkipButton,
                isShowSettingsButton,
                isFinishWithoutDialogOnError,
                lottieSpinnerResId,
                backgroundResId,
                skipBackButton,
                origin
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Every write here is read back by createFromParcel in the same position. Adding, removing or
     * reordering a field on only one side shifts every read that follows it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        // writeParcelable includes the class name, so the reader must pass a class loader that can
        // resolve Environment.
        dest.writeParcelable(environment, flags)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isShowSkipButton) 1 else 0)
        dest.writeInt(if (isShowSettingsButton) 1 else 0)
        dest.writeInt(if (isFinishWithoutDialogOnError) 1 else 0)
        // A nullable id becomes a flag followed by the value when present. For example, null
        // writes [0], and 42 writes [1, 42].
        lottieSpinnerResId.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        backgroundResId.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeInt(if (skipBackButton) 1 else 0)
        // writeString accepts null, so a missing origin round-trips as null.
        dest.writeString(origin)
    }

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle() = bundleOf("auth_by_qr_properties" to this)

    companion object {

        fun fromPassportProperties(passportProperties: PassportAuthByQrProperties): AuthByQrProperties {
            return AuthByQrProperties(
                theme = passportProperties.theme,
                environment = Environment.from(passportProperties.environment),
                isShowSkipButton = passportProperties.isShowSkipButton,
                isShowSettingsButton = passportProperties.isShowSettingsButton,
                isFinishWithoutDialogOnError = passportProperties.isFinishWithoutDialogOnError,
                lottieSpinnerResId = passportProperties.lottieSpinnerResId,
                backgroundResId = passportProperties.backgroundResId,
                skipBackButton = passportProperties.skipBackButton,
                origin = passportProperties.origin
            )
        }

        // If the key is absent or holds null, an IllegalStateException is thrown with the message
        // below.
        fun fromBundle(bundle: Bundle): AuthByQrProperties {
            return bundle.getParcelable<AuthByQrProperties>("auth_by_qr_properties")
                ?: error("No auth_by_qr_properties in bundle")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthByQrProperties> {
            override fun createFromParcel(parcel: Parcel): AuthByQrProperties {
                return AuthByQrProperties(
                    theme = PassportTheme.valueOf(parcel.readString()!!),
                    environment = parcel.readParcelable<Environment>(AuthByQrProperties::class.java.classLoader)!!,
                    isShowSkipButton = parcel.readInt() != 0,
                    isShowSettingsButton = parcel.readInt() != 0,
                    isFinishWithoutDialogOnError = parcel.readInt() != 0,
                    lottieSpinnerResId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    backgroundResId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    skipBackButton = parcel.readInt() != 0,
                    origin = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AuthByQrProperties?> {
                return arrayOfNulls(size)
            }
        }
    }
}
