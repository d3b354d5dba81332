/*
 * Carries an optional start URI as screen parameters, parcelled by hand. writeToParcel writes the
 * one nullable string and createFromParcel reads it back.
 */
package com.yandex.bank.sdk.screens.upgrade.presentation.esia

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

internal data class OpenEsiaParams(
    val startUri: String?
) : ScreenParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startUri)
    }

    /**
     * Named CREATOR so the platform finds the creator field required for Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<OpenEsiaParams> {
        override fun createFromParcel(parcel: Parcel): OpenEsiaParams {
            return OpenEsiaParams(parcel.readString())
        }

        override fun newArray(size: Int): Array<OpenEsiaParams?> {
            return arrayOfNulls(size)
        }
    }
}
