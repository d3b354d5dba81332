// Stand-in for the bank SDK's parsed deeplink (missing from this checkout): the URI that was opened
// and the screen action it resolved to. It travels inside YandexBankSdkScreenIntent.Deeplink and is
// written inline into other parcels (actions.Intent reads it back with Deeplink.CREATOR).
package com.yandex.bank.feature.deeplink.api

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Deeplink(
    val uri: Uri,
    val screen: BaseDeeplinkAction
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeParcelable(screen, flags)
    }

    companion object CREATOR : Parcelable.Creator<Deeplink> {

        override fun createFromParcel(source: Parcel): Deeplink = Deeplink(
            uri = source.readParcelable(Uri::class.java.classLoader)!!,
            screen = source.readParcelable(Deeplink::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<Deeplink?> = arrayOfNulls(size)
    }
}
