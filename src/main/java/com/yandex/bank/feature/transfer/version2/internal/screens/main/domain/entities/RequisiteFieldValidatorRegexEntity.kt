/*
 * Pairs a ValidationRegex with a hint string and parcels them as a serialized object followed by a
 * string. createFromParcel reads them in that same order.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.bank.core.validation.ValidationRegex

public data class RequisiteFieldValidatorRegexEntity(
    public val regex: ValidationRegex,
    public val hint: String,
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable requires regex to be Serializable. The read side casts the result back
        // to ValidationRegex.
        parcel.writeSerializable(regex)
        parcel.writeString(hint)
    }

    public companion object CREATOR : Parcelable.Creator<RequisiteFieldValidatorRegexEntity> {
        public override fun createFromParcel(parcel: Parcel): RequisiteFieldValidatorRegexEntity {
            return RequisiteFieldValidatorRegexEntity(
                regex = parcel.readSerializable() as ValidationRegex,
                hint = parcel.readString()!!,
            )
        }

        public override fun newArray(size: Int): Array<RequisiteFieldValidatorRegexEntity?> {
            return arrayOfNulls(size)
        }
    }
}
