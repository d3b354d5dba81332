/*
 * Holds what a social-account registration has gathered so far: login properties, the master
 * account being completed, optional credentials and profile fields, and the login action. It moves
 * between screens as a Parcelable. writeToParcel and ParcelCreator must keep the same field order,
 * because values are read back by position. withPhoneNumber returns a new copy instead of changing
 * this one.
 */
package com.yandex.passport.internal.ui.domik.social

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.MasterAccountParceler
import com.yandex.passport.internal.network.response.AccountType2
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack

class SocialRegistrationTrack(
    override val properties: LoginProperties,
    val masterAccount: MasterAccount,
    override val trackId: String?,
    override val login: String?,
    override val password: String?,
    override val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val country: String?,
    val accountState: String?,
    val suggestedLanguage: String?,
    val accountType: AccountType2?,
    val loginAction: LoginAction
) : BaseTrack(
    properties,
    trackId,
    login,
    password,
    phoneNumber
), Parcelable {

    /**
     * The environment comes from the master account's uid, not from properties.
     */
    override val environment: Environment
        get() = masterAccount.uid.environment

    override fun withPhoneNumber(phoneNumber: String?): SocialRegistrationTrack = SocialRegistrationTrack(
        properties, masterAccount, trackId, login, password, phoneNumber, firstName, lastName, country, accountState,
        suggestedLanguage, accountType, loginAction
    )

    /**
     * Only properties, track id, login, phone number and password carry over; profile fields,
     * country, account state, language, account type and login action are dropped.
     */
    override fun toAuthTrack(): AuthTrack {
        return AuthTrack.create(properties).withTrackId(trackId).withLogin(login).withPhoneNumber(phoneNumber).withPassword(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read in createFromParcel at the same position, so a new field
     * must be added in both places in the same slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        properties.writeToParcel(out, flags)
        MasterAccountParceler.write(masterAccount, out, flags)
        out.writeString(trackId)
        out.writeString(login)
        out.writeString(password)
        out.writeString(phoneNumber)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(country)
        out.writeString(accountState)
        out.writeString(suggestedLanguage)
        // Presence marker precedes the optional account type
        if (accountType == null) {
            // A 0 marker tells the reader to skip the string read and use null.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its name, and valueOf on read throws if the name is not a
            // current AccountType2 constant.
            out.writeString(accountType.name)
        }
        // loginAction is non-null, so it is always written with no marker.
        out.writeString(loginAction.name)
    }

    class ParcelCreator : Parcelable.Creator<SocialRegistrationTrack> {
        override fun createFromParcel(parcel: Parcel): SocialRegistrationTrack {
            // Nine strings are read in order, trackId through suggestedLanguage, then the
            // marker-guarded account type, then the login action.
            return SocialRegistrationTrack(
                LoginProperties.CREATOR.createFromParcel(parcel),
                MasterAccountParceler.create(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AccountType2.valueOf(parcel.readString()!!),
                LoginAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SocialRegistrationTrack?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Android Parcelable machinery requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRegistrationTrack> = ParcelCreator()
    }
}
