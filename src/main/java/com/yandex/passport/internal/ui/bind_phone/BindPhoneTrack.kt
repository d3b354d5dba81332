/*
 * Holds the state of the phone-binding screens and carries it across Android process boundaries as
 * a Parcelable. The account, its master token and the environment all come from the supplied
 * properties and the `DomikResult`, so they are derived on read rather than stored. Only the phone
 * number, track id and browser-auth flag change through `copy`; `properties` and `domikResult`
 * stay as they were. `writeToParcel` and `CREATOR.createFromParcel` must read and write the fields
 * in the same order.
 */
package com.yandex.passport.internal.ui.bind_phone

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikResult

/**
 * Track for bind phone action.
 *
 * @property domikResult Required track result.
 */
class BindPhoneTrack(
    override val properties: LoginProperties,
    override val trackId: String?,
    override val phoneNumber: String?,
    val domikResult: DomikResult,
    val nativeToBrowserAuthRequested: Boolean,
) : BaseTrack(properties, trackId, null, null, phoneNumber) {

    /**
     * The environment comes from the uid being bound, not from `properties.filter` as in other
     * tracks.
     */
    override val environment: Environment
        get() = uid.environment
    /**
     * Throws NullPointerException if the login properties carry no bind-phone properties, so this
     * track needs them to be set. `uid` and `environment` fail in the same way because they read
     * through this getter.
     */
    val bindPhoneProperties: BindPhoneProperties
        get() = properties.bindPhoneProperties!!
    val uid: Uid
        get() = bindPhoneProperties.uid
    val masterAccount: MasterAccount
        get() = domikResult.masterAccount
    val masterToken: MasterToken
        get() = domikResult.masterAccount.masterToken

    /**
     * `properties` and `domikResult` are always reused, so a copy keeps the same account and bind
     * target.
     */
    fun copy(
        phoneNumber: String? = this.phoneNumber,
        trackId: String? = this.trackId,
        nativeToBrowserAuthRequested: Boolean = this.nativeToBrowserAuthRequested,
    ): BindPhoneTrack = BindPhoneTrack(properties, trackId, phoneNumber, domikResult, nativeToBrowserAuthRequested)

    fun withTrackId(trackId: String) = copy(trackId = trackId)
    override fun withPhoneNumber(phoneNumber: String?): BindPhoneTrack = copy(phoneNumber = phoneNumber)

    /**
     * Converts to an auth track that keeps the track id, phone number and browser-auth flag;
     * `domikResult` and the bound uid are not carried over.
     */
    override fun toAuthTrack(): AuthTrack {
        return AuthTrack.create(properties)
            .withTrackId(trackId)
            .withPhoneNumber(phoneNumber)
            .withNativeToBrowserAuthRequested(nativeToBrowserAuthRequested)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is properties, trackId, phoneNumber, domikResult, then the flag as 1 or 0;
     * `createFromParcel` reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        properties.writeToParcel(dest, flags)
        dest.writeString(trackId)
        dest.writeString(phoneNumber)
        dest.writeParcelable(domikResult, flags)
        dest.writeInt(if (nativeToBrowserAuthRequested) 1 else 0)
    }

    companion object {
        /**
         * This factory method is a reduced copy of main constructor.
         */
        fun create(
            properties: LoginProperties,
            domikResult: DomikResult,
            nativeToBrowserAuthRequested: Boolean,
        ): BindPhoneTrack = BindPhoneTrack(
            properties = properties,
            trackId = null,
            phoneNumber = null,
            domikResult = domikResult,
            nativeToBrowserAuthRequested = nativeToBrowserAuthRequested,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<BindPhoneTrack> {
            // The `!!` throws if the parcel held a null `DomikResult`, because the constructor
            // requires a non-null value.
            override fun createFromParcel(parcel: Parcel): BindPhoneTrack =
                BindPhoneTrack(
                    properties = LoginProperties.CREATOR.createFromParcel(parcel),
                    trackId = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    domikResult = parcel.readParcelable(BindPhoneTrack::class.java.classLoader)!!,
                    nativeToBrowserAuthRequested = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<BindPhoneTrack?> = arrayOfNulls(size)
        }
    }
}
