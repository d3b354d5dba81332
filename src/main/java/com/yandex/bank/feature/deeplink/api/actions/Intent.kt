/*
 * Describes a deeplink action that carries a target Uri and an optional fallback Deeplink, and
 * packs both into a Parcel. writeToParcel writes uri, then the fallback flag and fields, then
 * deeplinkUri, and createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.yandex.bank.feature.deeplink.api.actions

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import com.yandex.bank.feature.deeplink.api.Deeplink

data class Intent(
    val uri: Uri,
    val fallback: Deeplink?,
    override val deeplinkUri: Uri = Uri.parse(
        "exampleapp://screen.open/intent"
    )
) : BaseDeeplinkAction {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        // 0 marks a missing fallback, 1 a fallback that follows
        if (fallback == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The fallback writes only its own fields and no class name, which is why reading
            // calls Deeplink.CREATOR directly right after the flag.
            fallback.writeToParcel(dest, flags)
        }
        dest.writeParcelable(deeplinkUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<Intent> {
        override fun createFromParcel(parcel: Parcel): Intent {
            return Intent(
                uri = parcel.readParcelable<Uri>(Intent::class.java.classLoader)!!,
                fallback = if (parcel.readInt() == 0) null else Deeplink.CREATOR.createFromParcel(parcel),
                deeplinkUri = parcel.readParcelable<Uri>(Intent::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Intent?> {
            return arrayOfNulls(size)
        }
    }
}
