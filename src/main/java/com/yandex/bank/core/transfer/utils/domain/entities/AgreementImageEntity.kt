/*
 * Holds two optional themed images as a Parcelable with hand-written equality, hashing and parcel
 * code. writeToParcel stores headerImage and then bottomSheetImage, and createFromParcel reads
 * them back in that same order, so the two methods must change together.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity

data class AgreementImageEntity(
    val headerImage: ThemedImageUrlEntity?,
    val bottomSheetImage: ThemedImageUrlEntity?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementImageEntity) return false

        if (headerImage != other.headerImage) return false
        if (bottomSheetImage != other.bottomSheetImage) return false

        return true
    }

    override fun hashCode(): Int {
        // A null image counts as 0, so two null images hash to 0 and a lone bottomSheetImage
        // hashes to its own hash.
        var result = headerImage?.hashCode() ?: 0
        result = 31 * result + (bottomSheetImage?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(headerImage, flags)
        parcel.writeParcelable(bottomSheetImage, flags)
    }

    companion object CREATOR : Parcelable.Creator<AgreementImageEntity> {
        override fun createFromParcel(parcel: Parcel): AgreementImageEntity {
            return AgreementImageEntity(
                parcel.readParcelable(AgreementImageEntity::class.java.classLoader),
                parcel.readParcelable(AgreementImageEntity::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AgreementImageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
