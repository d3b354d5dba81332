/*
 * Screen parameters for the passport photo step, holding only an application id and implementing
 * Parcelable by hand. writeToParcel and CREATOR must stay in step: one string is written and one
 * string is read.
 */
package com.yandex.bank.feature.kyc.internal.screens.photo

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

internal class KycPhotoParams(
    val applicationId: String,
) : ScreenParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicationId)
    }

    /**
     * Equality and hash use applicationId alone, so two instances with the same id count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycPhotoParams) return false

        if (applicationId != other.applicationId) return false

        return true
    }

    override fun hashCode(): Int {
        return applicationId.hashCode()
    }

    override fun toString(): String {
        return "KycPhotoParams(applicationId=$applicationId)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<KycPhotoParams> {

            override fun createFromParcel(source: Parcel): KycPhotoParams {
                return KycPhotoParams(
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<KycPhotoParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
