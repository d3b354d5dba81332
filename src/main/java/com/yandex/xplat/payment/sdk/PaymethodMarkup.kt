/*
 * Holds an optional card markup string, read from JSON by parseJson and carried through an Android
 * Parcel as one nullable string by writeToParcel and PaymethodMarkupCreator.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable
import json.JsonDecoding
import json.JsonItem
import json.ParseResult

open class PaymethodMarkup(
    val card: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing card round-trips as null.
        parcel.writeString(card)
    }

    class PaymethodMarkupCreator : Parcelable.Creator<PaymethodMarkup> {
        override fun createFromParcel(parcel: Parcel): PaymethodMarkup {
            return PaymethodMarkup(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymethodMarkup?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymethodMarkup> by PaymethodMarkupCreator() {
        /**
         * Decoding runs inside JsonDecoding.decode, which wraps the built object in a ParseResult.
         */
        fun parseJson(item: JsonItem): ParseResult<PaymethodMarkup> = JsonDecoding.decode(item) { json ->
            val card = json.asMap().getString("card")
            PaymethodMarkup(card)
        }
    }
}
