// Stand-in for the bank SDK's person requisites field checks (missing from this checkout): the six field
// validators of RequisitesTransferFieldsDto, parcelled back to back like RequisitesLegalTransferFieldsEntity,
// as RequisitesPersonTransferPayloadEntity writes and reads them.
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import android.os.Parcel
import android.os.Parcelable

public data class RequisitesPersonTransferFieldsEntity(
    public val accountNumber: RequisiteFieldValidatorEntity,
    public val bic: RequisiteFieldValidatorEntity,
    public val firstName: RequisiteFieldValidatorEntity,
    public val lastName: RequisiteFieldValidatorEntity,
    public val middleName: RequisiteFieldValidatorEntity,
    public val paymentPurpose: RequisiteFieldValidatorEntity,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        accountNumber.writeToParcel(parcel, flags)
        bic.writeToParcel(parcel, flags)
        firstName.writeToParcel(parcel, flags)
        lastName.writeToParcel(parcel, flags)
        middleName.writeToParcel(parcel, flags)
        paymentPurpose.writeToParcel(parcel, flags)
    }

    public companion object CREATOR : Parcelable.Creator<RequisitesPersonTransferFieldsEntity> {
        public override fun createFromParcel(parcel: Parcel): RequisitesPersonTransferFieldsEntity =
            RequisitesPersonTransferFieldsEntity(
                accountNumber = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                bic = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                firstName = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                lastName = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                middleName = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
                paymentPurpose = RequisiteFieldValidatorEntity.CREATOR.createFromParcel(parcel),
            )

        public override fun newArray(size: Int): Array<RequisitesPersonTransferFieldsEntity?> = arrayOfNulls(size)
    }
}
