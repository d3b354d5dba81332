/*
 * Holds an optional card string and passes it through a Parcel as a single nullable value.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

class PayMethodMarkup(val card: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(card)
    }

    class PayMethodMarkupCreator : Parcelable.Creator<PayMethodMarkup> {
        /**
         * No !! is applied, so a null card written by writeToParcel is restored as null.
         */
        override fun createFromParcel(parcel: Parcel) = PayMethodMarkup(
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PayMethodMarkup?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = PayMethodMarkupCreator()
    }
}
