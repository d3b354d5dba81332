/*
 * Holds the state of the lite-account login and registration flow, including the user's name,
 * which data the server requires, the magic-link poll timing and the mailing-unsubscribe status.
 * Each `with*` helper goes through `copy`, which returns a new immutable instance with one or two
 * fields replaced. `toAuthTrack` and `fromAuthTrack` convert to and from the general auth track,
 * and each direction keeps only the fields the two tracks share. Parcelling writes nullable values
 * behind an int presence flag, and stores enums by their name.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.LiteDataNecessity
import com.yandex.passport.internal.network.response.RequirementLevel
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Track for lite user auth.
 *
 * @property magicLinkEmail Email to which magic link was sent.
 */
class LiteTrack(
    override val properties: LoginProperties,
    override val trackId: String?,
    override val login: String?,
    override val password: String?,
    override val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    private val accountType: AccountType?,
    val liteDataNecessity: LiteDataNecessity?,
    val isRegistration: Boolean,
    val pollInterval: Int,
    val expiresIn: Int,
    val magicLinkEmail: String?,
    val unsubscribeMailing: UnsubscribeMailingStatus
) : BaseTrack(properties, trackId, login, password, phoneNumber) {

    /**
     * The environment comes from the login filter, unlike the bind-phone track, which reads it
     * from the uid.
     */
    override val environment: Environment
        get() = properties.filter.environment
    /**
     * Returns true for any requirement level other than REQUIRED. All three getters throw if
     * `liteDataNecessity` is null, for example straight after `fromAuthTrack` and before
     * `withDataNecessity` has been called.
     */
    val isPhoneOptional: Boolean
        get() = liteDataNecessity!!.phone !== RequirementLevel.REQUIRED
    val isPasswordOptional: Boolean
        get() = liteDataNecessity!!.password !== RequirementLevel.REQUIRED
    val isNameOptional: Boolean
        get() = liteDataNecessity!!.name !== RequirementLevel.REQUIRED

    fun copy(
        properties: LoginProperties = this.properties,
        trackId: String? = this.trackId,
        login: String? = this.login,
        password: String? = this.password,
        phoneNumber: String? = this.phoneNumber,
        firstName: String? = this.firstName,
        lastName: String? = this.lastName,
        accountType: AccountType? = this.accountType,
        liteDataNecessity: LiteDataNecessity? = this.liteDataNecessity,
        isRegistration: Boolean = this.isRegistration,
        pollInterval: Int = this.pollInterval,
        expiresIn: Int = this.expiresIn,
        magicLinkEmail: String? = this.magicLinkEmail,
        unsubscribeMailing: UnsubscribeMailingStatus = this.unsubscribeMailing,
    ): LiteTrack = LiteTrack(
        properties,
        trackId,
        login,
        password,
        phoneNumber,
        firstName,
        lastName,
        accountType,
        liteDataNecessity,
        isRegistration,
        pollInterval,
        expiresIn,
        magicLinkEmail,
        unsubscribeMailing
    )

    fun withPassword(password: String): LiteTrack = copy(password = password)
    override fun withPhoneNumber(phoneNumber: String?): LiteTrack = copy(phoneNumber = phoneNumber)
    fun withDataNecessity(liteDataNecessity: LiteDataNecessity?): LiteTrack = copy(liteDataNecessity = liteDataNecessity)
    fun withPollIntervalAndExpiresIn(pollInterval: Int, expiresIn: Int): LiteTrack = copy(pollInterval = pollInterval, expiresIn = expiresIn)
    fun withName(firstName: String, lastName: String): LiteTrack = copy(firstName = firstName, lastName = lastName)
    fun withRegistration(isRegistration: Boolean) = copy(isRegistration = isRegistration)
    /**
     * Combines the new status with the current one through `UnsubscribeMailingStatus`'s `plus`
     * operator rather than replacing it.
     */
    fun withAddedUnsubscribeMailing(value: UnsubscribeMailingStatus) = copy(unsubscribeMailing = unsubscribeMailing + value)

    /**
     * Builds an auth track marked with the `LiteNewWeb` analytics source. It carries over the
     * track id, login, password, account type, magic-link email, phone number and unsubscribe
     * status. Names, data necessity, registration flag and poll timing are dropped, and the
     * remaining slots get fixed false, true or null values.
     */
    override fun toAuthTrack(): AuthTrack {
        return AuthTrack(
            properties,
            trackId,
            login,
            false,
            password,
            null,
            null,
            accountType,
            null,
            magicLinkEmail,
            AnalyticsFromValue.LiteNewWeb,
            phoneNumber,
            true,
            null,
            null,
            null,
            null,
            unsubscribeMailing,
            false
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        properties.writeToParcel(dest, flags)
        dest.writeString(trackId)
        dest.writeString(login)
        dest.writeString(password)
        dest.writeString(phoneNumber)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // Nullable fields are written as a presence int, 0 for absent and 1 followed by the value,
        // so the reader knows whether to read the value. The account type is stored by enum name,
        // so renaming a constant makes older parcels fail in `valueOf`.
        if (accountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(accountType.name)
        }
        if (liteDataNecessity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            liteDataNecessity.writeToParcel(dest, flags)
        }
        // Booleans are written as 1 or 0. The field order here must match `CREATOR`, because a
        // parcel has no field names.
        dest.writeInt(if (isRegistration) 1 else 0)
        dest.writeInt(pollInterval)
        dest.writeInt(expiresIn)
        dest.writeString(magicLinkEmail)
        // The unsubscribe status is non-null, so it is written by name without a presence flag.
        dest.writeString(unsubscribeMailing.name)
    }

    companion object {

        /**
         * Copies the fields shared with the auth track and resets the lite-only ones: names and
         * necessity become null, registration becomes false, and poll interval and expiry become
         * 0.
         */
        fun fromAuthTrack(authTrack: AuthTrack): LiteTrack {
            return LiteTrack(
                authTrack.properties,
                authTrack.trackId,
                authTrack.login,
                authTrack.password,
                authTrack.phoneNumber,
                null,
                null,
                authTrack.accountType,
                null,
                false,
                0,
                0,
                authTrack.magicLinkEmail,
                authTrack.unsubscribeMailing
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LiteTrack> {
            // Reads in the same order as `writeToParcel`. Each `readInt() == 0` check consumes the
            // presence flag before the optional value is read.
            override fun createFromParcel(parcel: Parcel): LiteTrack = LiteTrack(
                LoginProperties.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else LiteDataNecessity.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                UnsubscribeMailingStatus.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<LiteTrack?> = arrayOfNulls(size)
        }
    }
}
