/*
 * Carries a family payment budget: the admin uid, family id, expenses, limit, currency, frame and
 * unlimited flag. fromJson builds it from JSON, and it is passed between components as a
 * Parcelable. getRemainingBudget turns the integer amounts into a decimal figure by dividing by
 * 100.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

import common.JsonItem
import common.JsonResult
import common.MapJsonItem
import common.decodeJson
import common.intToDouble

open class FamilyInfo(
        val familyAdminUid: String,
        val familyId: String,
        val expenses: Int,
        val limit: Int,
        val currency: String,
        val frame: String ,
        val isUnlimited: Boolean
) : Parcelable {

    /**
     * Subtracts in Int first, then converts and divides by 100. A limit of 50000 with expenses of
     * 12345 gives 376.55, and expenses above the limit give a negative value.
     */
    fun getRemainingBudget(): Double {
        return intToDouble(limit - expenses) / 100
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(familyAdminUid)
        dest.writeString(familyId)
        dest.writeInt(expenses)
        dest.writeInt(limit)
        dest.writeString(currency)
        dest.writeString(frame)
        dest.writeInt(if (isUnlimited) 1 else 0)
    }

    companion object {
        fun fromJson(item: JsonItem): JsonResult<FamilyInfo> {
            return decodeJson(item) { json: JsonItem ->
                val jsonObject: MapJsonItem = json.asMap()

                // The uid sits at the top level of the object, while every other field comes from
                // the nested family_info object.
                val familyAdminUid: String = jsonObject.getString("uid")
                val familyInfoObject: MapJsonItem = jsonObject.getItem("family_info").asMap()
                val familyId: String = familyInfoObject.getString("family_id")
                val expenses: Int = familyInfoObject.getInt("expenses")
                val limit: Int = familyInfoObject.getInt("limit")
                val currency: String = familyInfoObject.getString("currency")
                val frame: String = familyInfoObject.getString("frame")
                // Only unlimited is read with a fallback argument, false.
                val isUnlimited: Boolean = familyInfoObject.getBoolean("unlimited", false)

                return@decodeJson FamilyInfo(familyAdminUid, familyId, expenses, limit, currency, frame, isUnlimited)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FamilyInfo> = object : Parcelable.Creator<FamilyInfo> {
            override fun createFromParcel(source: Parcel): FamilyInfo {
                // Kotlin evaluates arguments left to right, so the reads follow the write order:
                // two strings, two ints, two strings, then the flag. A null string in the parcel
                // fails the !! check.
                return FamilyInfo(source.readString()!!, source.readString()!!, source.readInt(), source.readInt(), source.readString()!!, source.readString()!!, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FamilyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
