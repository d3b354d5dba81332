/*
 * Holds one agreement's id, title, description and optional image, and serializes them in a fixed
 * order: three strings, then the image as a nested Parcelable. The creator reads them back in the
 * same order.
 */
package com.yandex.bank.feature.qr.payments.api.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.transfer.utils.domain.entities.AgreementImageEntity

data class AgreementEntity(
    val agreementId: String,
    val title: String,
    val description: String,
    val image: AgreementImageEntity?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementId)
        parcel.writeString(title)
        parcel.writeString(description)
        // writeParcelable records the image's class along with its data, so a null image
        // round-trips as null and reading needs a class loader to find the concrete type.
        parcel.writeParcelable(image, flags)
    }

    class AgreementEntityCreator : Parcelable.Creator<AgreementEntity> {
        override fun createFromParcel(parcel: Parcel): AgreementEntity {
            return AgreementEntity(
                agreementId = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                image = parcel.readParcelable(AgreementEntity::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<AgreementEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementEntity> = AgreementEntityCreator()
    }
}
