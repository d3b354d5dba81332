/*
 * Screen parameters holding one card id, with a hand-written Parcelable form.
 */
package com.yandex.bank.feature.card.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

data class CardRenameScreenParams(
    val trustCardId: String
) : ScreenParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes exactly one string, which createFromParcel must read back as the same single
        // field.
        out.writeString(trustCardId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardRenameScreenParams> =
            object : Parcelable.Creator<CardRenameScreenParams> {
                override fun createFromParcel(parcel: Parcel): CardRenameScreenParams {
                    // A null string in the parcel makes !! throw, because trustCardId is non-null.
                    return CardRenameScreenParams(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CardRenameScreenParams?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
