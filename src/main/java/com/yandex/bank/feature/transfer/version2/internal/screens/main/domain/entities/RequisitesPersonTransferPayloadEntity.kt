/*
 * Wraps the person-transfer field rules in a single validation property. Writing and reading both
 * delegate straight to RequisitesPersonTransferFieldsEntity, so this class adds nothing to the
 * parcel.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import android.os.Parcel
import android.os.Parcelable

public data class RequisitesPersonTransferPayloadEntity(
    public val validation: RequisitesPersonTransferFieldsEntity,
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name or length marker is written. A reader must call the nested CREATOR
        // directly at this exact position, as createFromParcel does.
        validation.writeToParcel(parcel, flags)
    }

    public companion object CREATOR : Parcelable.Creator<RequisitesPersonTransferPayloadEntity> {
        public override fun createFromParcel(parcel: Parcel): RequisitesPersonTransferPayloadEntity {
            return RequisitesPersonTransferPayloadEntity(
                validation = RequisitesPersonTransferFieldsEntity.CREATOR.createFromParcel(parcel),
            )
        }

        public override fun newArray(size: Int): Array<RequisitesPersonTransferPayloadEntity?> {
            return arrayOfNulls(size)
        }
    }
}
