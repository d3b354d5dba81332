/*
 * Combines the required person rules with optional legal rules. The person part is written first,
 * followed by an int flag: 0 when legal rules are absent, or 1 followed by their data when
 * present. createFromParcel reads in that same sequence.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import android.os.Parcel
import android.os.Parcelable

public data class RequisitesTransferPayloadEntity(
    public val personValidation: RequisitesPersonTransferPayloadEntity,
    public val legalValidation: RequisitesLegalTransferPayloadEntity?,
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        personValidation.writeToParcel(parcel, flags)
        // The flag is needed because the nested entity's own layout has no way to mark null.
        if (legalValidation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            legalValidation.writeToParcel(parcel, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<RequisitesTransferPayloadEntity> {
        public override fun createFromParcel(parcel: Parcel): RequisitesTransferPayloadEntity {
            return RequisitesTransferPayloadEntity(
                personValidation = RequisitesPersonTransferPayloadEntity.CREATOR.createFromParcel(parcel),
                legalValidation = if (parcel.readInt() == 0) {
                    null
                } else {
                    RequisitesLegalTransferPayloadEntity.CREATOR.createFromParcel(parcel)
                },
            )
        }

        public override fun newArray(size: Int): Array<RequisitesTransferPayloadEntity?> {
            return arrayOfNulls(size)
        }
    }
}
