/*
 * Holds partner card flags decoded from JSON and moves them through an Android Parcel. parseJson
 * reads two booleans and a label array, keeping the first label that YaBankCardTypeMapper maps to
 * a type. writeToParcel and PartnerInfoCreator must agree on field order: two ints for the flags,
 * then a presence int and, if it is nonzero, the type's enum name.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable
import json.JsonDecoding
import json.JsonItem
import json.ParseResult
import model.YaBankCardType
import model.YaBankCardTypeMapper

open class PartnerInfo(
    val isYabankCard: Boolean,
    val isYabankCardOwner: Boolean,
    val yaBankCardType: YaBankCardType?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PartnerInfo> by PartnerInfoCreator() {
        fun parseJson(item: JsonItem): ParseResult<PartnerInfo> = JsonDecoding.decode(item) { json ->
            val jsonObject = json.asMap()
            val isYabankCard = jsonObject.getBoolean("is_yabank_card")
            val isYabankCardOwner = jsonObject.getBoolean("is_yabank_card_owner")
            // A missing array gives a null sequence, and an empty one finds nothing; either way
            // yakType ends up null.
            val yakTypeStr = jsonObject.getArray("yabank_card_labels")?.asSequence()?.map {
                it.asStringItem().value()
            }
            // First label that maps to a known card type
            val yakType = yakTypeStr?.firstNotNullOfOrNull { YaBankCardTypeMapper.fromLabel(it) }
            PartnerInfo(isYabankCard, isYabankCardOwner, yakType)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isYabankCard) 1 else 0)
        parcel.writeInt(if (isYabankCardOwner) 1 else 0)
        val currentYaBankCardType = yaBankCardType
        // A null type writes only 0, so no string follows it in the parcel.
        if (currentYaBankCardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(currentYaBankCardType.name)
        }
    }
}

class PartnerInfoCreator : Parcelable.Creator<PartnerInfo> {
    override fun createFromParcel(parcel: Parcel): PartnerInfo {
        // Any nonzero int reads as true, matching the 1 or 0 written for each flag.
        val isYabankCard = parcel.readInt() != 0
        val isYabankCardOwner = parcel.readInt() != 0
        // Any nonzero third int means a name follows, and valueOf turns that name back into the
        // enum constant.
        return PartnerInfo(
            isYabankCard,
            isYabankCardOwner,
            if (parcel.readInt() == 0) null else YaBankCardType.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<PartnerInfo?> {
        return arrayOfNulls(size)
    }
}
