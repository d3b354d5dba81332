/*
 * Holds one application tied to a session as a parcelable value: its id, its ApplicationTypeEntity
 * and whether it is required. writeToParcel and CREATOR.createFromParcel must stay in step,
 * writing and then reading the id, the type name and the required flag in that order. Equality and
 * hashing use the same three fields, so instances compare by value.
 */
package com.yandex.bank.sdk.common.entities

import android.os.Parcel
import android.os.Parcelable

internal class SessionApplicationEntity(
    val applicationId: String,
    val type: ApplicationTypeEntity,
    val required: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(applicationId)
            // The enum goes in by name, so valueOf on the reading side throws
            // IllegalArgumentException if no constant has that name.
            writeString(type.name)
            // The Boolean is stored as an int, and any nonzero value reads back as true.
            writeInt(if (required) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionApplicationEntity) return false

        if (applicationId != other.applicationId) return false
        if (type != other.type) return false
        if (required != other.required) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + required.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionApplicationEntity(applicationId=$applicationId, type=$type, required=$required)"
    }

    companion object CREATOR : Parcelable.Creator<SessionApplicationEntity> {

        override fun createFromParcel(parcel: Parcel): SessionApplicationEntity {
            return SessionApplicationEntity(
                applicationId = parcel.readString()!!,
                type = ApplicationTypeEntity.valueOf(parcel.readString()!!),
                required = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SessionApplicationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
