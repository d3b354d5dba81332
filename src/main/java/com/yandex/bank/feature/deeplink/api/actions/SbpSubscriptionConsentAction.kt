/*
 * Describes a deeplink action whose only state is its deeplinkUri, which is the single value
 * written to and read from a Parcel.
 */
package com.yandex.bank.feature.deeplink.api.actions

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction

/**
 * This is a plain class rather than a data class, so two instances compare equal only when they
 * are the same object.
 */
class SbpSubscriptionConsentAction(
    override val deeplinkUri: Uri
) : BaseDeeplinkAction {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deeplinkUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<SbpSubscriptionConsentAction> {
        override fun createFromParcel(parcel: Parcel): SbpSubscriptionConsentAction {
            return SbpSubscriptionConsentAction(
                deeplinkUri = parcel.readParcelable<Uri>(SbpSubscriptionConsentAction::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SbpSubscriptionConsentAction?> {
            return arrayOfNulls(size)
        }
    }
}
