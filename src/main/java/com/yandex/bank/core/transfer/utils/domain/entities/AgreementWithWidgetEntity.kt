/*
 * Holds an agreement's text, optional images, tooltip and widget as a hand-parceled Parcelable.
 * writeToParcel and createFromParcel walk the fields in the same fixed order. Each nullable nested
 * entity is prefixed with an int flag so the reader knows whether to parse it.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class AgreementWithWidgetEntity(
    val agreementId: String,
    val title: String,
    val description: String,
    val image: AgreementImageEntity?,
    val tooltip: String?,
    val widget: UnconditionalLimitWidgetEntity?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementWithWidgetEntity) return false

        if (agreementId != other.agreementId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (tooltip != other.tooltip) return false
        if (widget != other.widget) return false

        return true
    }

    override fun hashCode(): Int {
        var result = agreementId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        result = 31 * result + (widget?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementId)
        parcel.writeString(title)
        parcel.writeString(description)
        // A flag of 1 or 0 precedes the nested image because that entity's writeToParcel writes no
        // presence marker of its own.
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null directly, so tooltip needs no flag, unlike the nested entities.
        parcel.writeString(tooltip)
        if (widget != null) {
            parcel.writeInt(1)
            // This is the same flag scheme as image: 1 is followed by the widget's own fields, and
            // 0 is followed by nothing.
            widget.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AgreementWithWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): AgreementWithWidgetEntity {
            return AgreementWithWidgetEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AgreementImageEntity.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else UnconditionalLimitWidgetEntity.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AgreementWithWidgetEntity?> {
            return arrayOfNulls(size)
        }
    }
}
