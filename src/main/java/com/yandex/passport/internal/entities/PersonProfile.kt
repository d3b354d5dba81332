/*
 * Holds optional profile fields and can flatten the scalar ones into a string map keyed by
 * snake_case names. It also parcels every field, displayNames included. Equality and hashing cover
 * all six fields, with a null field hashing as 0. The parcel stores gender as a presence flag
 * followed by the enum name. createFromParcel reads the fields back in exactly the order
 * writeToParcel wrote them.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.api.PassportGender

import java.text.SimpleDateFormat
import java.util.Locale

import util.filterNullValues

class PersonProfile(
    val displayName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthday: String? = null,
    val gender: PassportGender? = null,
    val displayNames: List<String>? = null
) : Parcelable {

    /**
     * Only the five scalar fields go into the map, and displayNames is left out. Gender is
     * rendered with toString. filterNullValues narrows the nullable pairs to Map<String, String>.
     */
    fun toMap(): Map<String, String> = mapOf(
        "display_name" to displayName,
        "firstname" to firstName,
        "lastname" to lastName,
        "birthday" to birthday,
        "gender" to gender?.toString()
    ).filterNullValues()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonProfile) return false

        if (displayName != other.displayName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (birthday != other.birthday) return false
        if (gender != other.gender) return false
        if (displayNames != other.displayNames) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayName?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (displayNames?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonProfile(displayName=$displayName, firstName=$firstName, lastName=$lastName, birthday=$birthday, gender=$gender, displayNames=$displayNames)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(displayName)
        writeString(firstName)
        writeString(lastName)
        writeString(birthday)
        // A nullable enum has no direct parcel form, so a 1 or 0 flag marks presence. For example,
        // a null gender writes just 0, and a male gender writes 1 and then its name.
        gender?.let {
            writeInt(1)
            writeString(it.name)
        } ?: run {
            writeInt(0)
        }
        // writeStringList accepts null, and createStringArrayList then returns null, so a missing
        // list survives the round trip as null rather than as empty.
        writeStringList(displayNames)
    }

    companion object CREATOR : Parcelable.Creator<PersonProfile> {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /**
         * The argument order mirrors writeToParcel exactly: four strings, the gender flag, the
         * optional name, and then the list.
         */
        override fun createFromParcel(parcel: Parcel): PersonProfile {
            return PersonProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // valueOf throws if the stored name matches no PassportGender constant.
                    PassportGender.valueOf(parcel.readString()!!)
                } else {
                    null
                },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PersonProfile?> = arrayOfNulls(size)
    }
}
