/*
 * Describes a deeplink action that unbinds the account named by sbpAccountId, and writes that id
 * then deeplinkUri to a Parcel, which createFromParcel reads back in the same order.
 */
package com.yandex.bank.feature.deeplink.api.actions

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction

/**
 * Unlike the Intent and OpenUrlAction actions, deeplinkUri has no default here, so every caller
 * must supply it.
 */
data class SbpAccountUnbind(
    val sbpAccountId: String,
    override val deeplinkUri: Uri
) : BaseDeeplinkAction {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sbpAccountId)
        dest.writeParcelable(deeplinkUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<SbpAccountUnbind> {
        override fun createFromParcel(parcel: Parcel): SbpAccountUnbind {
            return SbpAccountUnbind(
                sbpAccountId = parcel.readString()!!,
                deeplinkUri = parcel.readParcelable<Uri>(SbpAccountUnbind::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SbpAccountUnbind?> {
            return arrayOfNulls(size)
        }
    }
}
