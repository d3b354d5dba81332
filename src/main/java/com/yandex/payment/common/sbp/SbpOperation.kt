/*
 * Describes which SBP operation to run, as three variants that can be passed between Android
 * components in a Parcel. BindSbpToken carries a nullable redirect URL. NewTokenPay and Pay are
 * singletons that write one placeholder int and return the same instance when read back. The write
 * and read methods of each variant must stay in step.
 */
package com.yandex.payment.common.sbp

import android.os.Parcel
import android.os.Parcelable

sealed class SbpOperation : Parcelable {

    data class BindSbpToken(val redirectUrl: String?) : SbpOperation() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(redirectUrl)
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field that Android
         * looks up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<BindSbpToken> {
            override fun createFromParcel(parcel: Parcel) = BindSbpToken(
                redirectUrl = parcel.readString()
            )

            override fun newArray(size: Int): Array<BindSbpToken?> = arrayOfNulls(size)
        }
    }

    object NewTokenPay : SbpOperation() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value is only a marker; createFromParcel reads it and ignores it.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NewTokenPay> = object : Parcelable.Creator<NewTokenPay> {
            override fun createFromParcel(parcel: Parcel): NewTokenPay {
                parcel.readInt()
                // Returning the singleton, rather than a new object, keeps identity checks such as
                // when branches working after unparceling.
                return NewTokenPay
            }

            override fun newArray(size: Int): Array<NewTokenPay?> = arrayOfNulls(size)
        }
    }

    object Pay : SbpOperation() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Pay> = object : Parcelable.Creator<Pay> {
            override fun createFromParcel(parcel: Parcel): Pay {
                parcel.readInt()
                return Pay
            }

            override fun newArray(size: Int): Array<Pay?> = arrayOfNulls(size)
        }
    }
}
