/*
 * Holds two lists of regex-and-hint rules for one requisite field, one named input and one named
 * unfocus, and stores them in a Parcel. writeToParcel writes each list as a count followed by its
 * elements. createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import android.os.Parcel
import android.os.Parcelable

public data class RequisiteFieldValidatorEntity(
    public val input: List<RequisiteFieldValidatorRegexEntity>,
    public val unfocus: List<RequisiteFieldValidatorRegexEntity>,
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix lets createFromParcel build a list of exactly that size. An empty list
        // writes only 0 and reads back as an empty list.
        parcel.writeInt(input.size)
        input.forEach { it ->
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unfocus.size)
        unfocus.forEach { it ->
            it.writeToParcel(parcel, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<RequisiteFieldValidatorEntity> {
        public override fun createFromParcel(parcel: Parcel): RequisiteFieldValidatorEntity {
            return RequisiteFieldValidatorEntity(
                input = List(parcel.readInt()){
                    RequisiteFieldValidatorRegexEntity.CREATOR.createFromParcel(parcel)
                },
                unfocus = List(parcel.readInt()){
                    RequisiteFieldValidatorRegexEntity.CREATOR.createFromParcel(parcel)
                },
            )
        }

        public override fun newArray(size: Int): Array<RequisiteFieldValidatorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
