/*
 * Wraps the legal-entity field rules under a single validation property. Parceling delegates to
 * that nested entity and adds no data of its own, so the layout is exactly that of
 * RequisitesLegalTransferFieldsEntity.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import android.os.Parcel
import android.os.Parcelable

public data class RequisitesLegalTransferPayloadEntity(
    public val validation: RequisitesLegalTransferFieldsEntity,
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        validation.writeToParcel(parcel, flags)
    }

    public companion object CREATOR : Parcelable.Creator<RequisitesLegalTransferPayloadEntity> {
        public override fun createFromParcel(parcel: Parcel): RequisitesLegalTransferPayloadEntity {
            // No class name was written, so the nested CREATOR is called directly at the position
            // where writeToParcel started.
            return RequisitesLegalTransferPayloadEntity(
                validation = RequisitesLegalTransferFieldsEntity.CREATOR.createFromParcel(parcel),
            )
        }

        public override fun newArray(size: Int): Array<RequisitesLegalTransferPayloadEntity?> {
            return arrayOfNulls(size)
        }
    }
}
