/*
 * Pairs a light and a dark icon URL, decoded from a JSON object with those two keys and parceled
 * as two strings.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

import common.JsonItem
import common.JsonResult
import common.MapJsonItem
import common.decodeJson

open class IconURLs(
        val light: String,
        val dark: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(light)
        parcel.writeString(dark)
    }

    companion object {
        /**
         * Decodes inside decodeJson, which wraps the constructed IconURLs in a JsonResult.
         */
        fun fromJson(item: JsonItem): JsonResult<IconURLs> {
            return decodeJson(item) { json: JsonItem ->
                val jsonObject: MapJsonItem = json.asMap()
                val light: String = jsonObject.getString("light")
                val dark: String = jsonObject.getString("dark")
                return@decodeJson IconURLs(light, dark)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IconURLs> = object : Parcelable.Creator<IconURLs> {
            override fun createFromParcel(parcel: Parcel): IconURLs {
                // Reads light before dark, matching writeToParcel; a null string in the parcel
                // fails the !! check with a NullPointerException.
                return IconURLs(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<IconURLs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
