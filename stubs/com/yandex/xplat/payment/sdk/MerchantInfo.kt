// Stand-in for the payment SDK's missing MerchantInfo: who is paid, as PaymentSettings carries it.
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class MerchantInfo(
    val name: String,
    val merchantAddress: MerchantAddress?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(merchantAddress, flags)
    }

    companion object CREATOR : Parcelable.Creator<MerchantInfo> {
        override fun createFromParcel(parcel: Parcel): MerchantInfo =
            MerchantInfo(parcel.readString()!!, parcel.readParcelable(MerchantInfo::class.java.classLoader))

        override fun newArray(size: Int): Array<MerchantInfo?> = arrayOfNulls(size)
    }
}
