/*
 * Holds a merchant's postal address as five strings: city, country, home, street and zip. fromJson
 * decodes it from one JSON object, and it is parceled as five strings in that same order.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

import common.JsonItem
import common.JsonResult
import common.MapJsonItem
import common.decodeJson

open class MerchantAddress(
        val city: String,
        val country: String,
        val home: String,
        val street: String,
        val zip: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout that CREATOR reads back. Since all five fields are strings,
     * reordering either side swaps values without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(home)
        dest.writeString(street)
        dest.writeString(zip)
    }

    companion object {
        fun fromJson(item: JsonItem): JsonResult<MerchantAddress> {
            return decodeJson(item) { json: JsonItem ->
                val jsonObject: MapJsonItem = json.asMap()

                // Each JSON key matches its field name, and all five are read as strings from one
                // flat object.
                val city: String = jsonObject.getString("city")
                val country: String = jsonObject.getString("country")
                val home: String = jsonObject.getString("home")
                val street: String = jsonObject.getString("street")
                val zip: String = jsonObject.getString("zip")

                return@decodeJson MerchantAddress(city, country, home, street, zip)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MerchantAddress> = object : Parcelable.Creator<MerchantAddress> {
            override fun createFromParcel(source: Parcel): MerchantAddress {
                // Arguments are evaluated left to right, so the five reads land in city, country,
                // home, street, zip order; a null string throws at the !! check.
                return MerchantAddress(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<MerchantAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
