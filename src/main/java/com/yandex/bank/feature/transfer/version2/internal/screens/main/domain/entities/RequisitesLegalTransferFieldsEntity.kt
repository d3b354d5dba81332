/*
 * Groups five RequisiteFieldValidatorEntity rule sets, one per field: account number, bic, inn,
 * beneficiary name and payment purpose. The parcel carries no field tags or overall count. Each
 * nested entity writes its own lists straight after the previous one, so the read order must match
 * the write order exactly.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import android.os.Parcel
import android.os.Parcelable

public data class RequisitesLegalTransferFieldsEntity(
    public val accountNumber: RequisiteFieldValidatorEntity,
    public val bic: RequisiteFieldValidatorEntity,
    public val inn: RequisiteFieldValidatorEntity,
    public val beneficiaryName: RequisiteFieldValidatorEntity,
    public val paymentPurpose: RequisiteFieldValidatorEntity,
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order defines the layout. Swapping two writes without swapping the matching reads
        // in createFromParcel would load bic's rules into accountNumber, for example, or fail if
        // the list counts no longer line up.
        accountNumber.writeToParcel(parcel, flags)
        bic.writeToParcel(parcel, flags)
        inn.writeToParcel(parcel, flags)
        beneficiaryName.writeToParcel(parcel, flags)
        paymentPurpose.writeToParcel(parcel, flags)
    }

    public companion object CREATOR : Parcelable.Creator<RequisitesLegalTransferFieldsEntity> {
        public override fun createFromParcel(parcel: Parcel): RequisitesLegalTransferFieldsEntity {
            // Each nested CREATOR call consumes exactly what the matching writeToParcel produced
            // and leaves the parcel at the next field's data. Kotlin evaluates the named arguments
            // in the order they are written, which here matches the write sequence.
            return RequisitesLegalTransferFieldsEntity(
                accountNumber = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                bic = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                inn = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                beneficiaryName = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                paymentPurpose = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
            )
        }

        public override fun newArray(size: Int): Array<RequisitesLegalTransferFieldsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
