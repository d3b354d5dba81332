/*
 * Bundles the arguments for an NFC payment screen and writes them to a Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: scenario name,
 * optional card info, optional product type, payment result, view-pager flag. Each of the two
 * optional models is preceded by an int marker: 0 means absent, and 1 means its fields follow.
 */
package com.yandex.bank.feature.nfc.api.models

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

data class NfcCardInfoParams(
    val nfcPaymentScenario: NfcPaymentScenario,
    val cardInfo: NfcCardInfo? = null,
    val productType: NfcProductType? = null,
    val nfcPaymentResult: NfcPaymentResult? = null,
    val isViewPagerMode: Boolean = false
) : ScreenParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by enum name and read back with valueOf, so a name that is not in
        // NfcPaymentScenario makes reading throw.
        parcel.writeString(nfcPaymentScenario.name)
        if (cardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the card's fields inline without a class name, so reading must call
            // NfcCardInfo.CREATOR directly rather than readParcelable.
            cardInfo.writeToParcel(parcel, flags)
        }
        if (productType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productType.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name or a null marker, and readParcelable restores the
        // value with this class's loader.
        parcel.writeParcelable(nfcPaymentResult, flags)
        // Stored as an int; reading treats any nonzero value as true.
        parcel.writeInt(if (isViewPagerMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NfcCardInfoParams> {
            override fun createFromParcel(parcel: Parcel) =
                NfcCardInfoParams(
                    nfcPaymentScenario = parcel.readString()!!.let { NfcPaymentScenario.valueOf(it) },
                    cardInfo = if (parcel.readInt() == 0) {
                        null
                    } else {
                        NfcCardInfo.CREATOR.createFromParcel(parcel)
                    },
                    productType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        NfcProductType.CREATOR.createFromParcel(parcel)
                    },
                    nfcPaymentResult = parcel.readParcelable(
                        NfcCardInfoParams::class.java.classLoader
                    ),
                    isViewPagerMode = parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<NfcCardInfoParams>(size)
        }
    }
}
