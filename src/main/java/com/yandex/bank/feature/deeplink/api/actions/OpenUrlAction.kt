/*
 * Describes a deeplink action that opens a url string, with a default action Uri when none is
 * given. The url goes into the Parcel before deeplinkUri and is read back in that order.
 */
package com.yandex.bank.feature.deeplink.api.actions

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction

data class OpenUrlAction(
    val url: String,
    override val deeplinkUri: Uri = Uri.parse(
        "exampleapp://screen.open/open_url"
    )
) : BaseDeeplinkAction {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeParcelable(deeplinkUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<OpenUrlAction> {
        override fun createFromParcel(parcel: Parcel): OpenUrlAction {
            // Throws if either value reads back as null, since both fields are non-null.
            return OpenUrlAction(
                url = parcel.readString()!!,
                deeplinkUri = parcel.readParcelable<Uri>(OpenUrlAction::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<OpenUrlAction?> {
            return arrayOfNulls(size)
        }
    }
}
