/*
 * Describes how a card-binding flow should behave, as three Parcelable variants. Each variant
 * writes its fields in a fixed order and reads them back in that same order. Booleans travel as
 * ints 1 or 0 and are decoded with != 0. OnlyBind also carries an optional card scanner provider,
 * parcelled as a nested Parcelable, and opens the scanner through it. PreselectMatcher offers a
 * type test for the preselect variant.
 */
package com.yandex.payment.divkit.bind

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.yandex.payment.sdk.core.camerascanner.CameraCardScannerProvider

sealed interface BindType : Parcelable {

    /**
     * Defaults to true for the two pay variants and false for OnlyBind, but it is always
     * parcelled, so a value passed in explicitly survives the round trip.
     */
    val isPaymentContext: Boolean

    class BindAndPay(
        override val isPaymentContext: Boolean = true,
        val isBackButtonEnabled: Boolean = false,
        val shouldShowSaveCard: Boolean = false,
    ) : BindType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match the read order in CREATOR. For example, true, false, true
            // is written as 1, 0, 1 and read back as the same three booleans.
            parcel.writeInt(if (isPaymentContext) 1 else 0)
            parcel.writeInt(if (isBackButtonEnabled) 1 else 0)
            parcel.writeInt(if (shouldShowSaveCard) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<BindAndPay> {
            override fun createFromParcel(parcel: Parcel): BindAndPay = BindAndPay(
                isPaymentContext = parcel.readInt() != 0,
                isBackButtonEnabled = parcel.readInt() != 0,
                shouldShowSaveCard = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<BindAndPay?> = arrayOfNulls(size)
        }
    }

    class PreselectBindAndPay(
        override val isPaymentContext: Boolean = true,
        val isBackButtonEnabled: Boolean = false,
        val startPaymentAfterSelect: Boolean = false,
    ) : BindType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isPaymentContext) 1 else 0)
            parcel.writeInt(if (isBackButtonEnabled) 1 else 0)
            parcel.writeInt(if (startPaymentAfterSelect) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<PreselectBindAndPay> {
            override fun createFromParcel(parcel: Parcel): PreselectBindAndPay = PreselectBindAndPay(
                isPaymentContext = parcel.readInt() != 0,
                isBackButtonEnabled = parcel.readInt() != 0,
                startPaymentAfterSelect = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<PreselectBindAndPay?> = arrayOfNulls(size)
        }
    }

    /**
     * Binds a card without paying. It may verify the card given by verifyCardId, which can be
     * null, and may offer camera scanning when a provider is present.
     */
    class OnlyBind(
        val verifyCardId: String?,
        val scannerProvider: CameraCardScannerProvider?,
        val isNfcEnabled: Boolean,
        override val isPaymentContext: Boolean = false,
    ) : BindType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(verifyCardId)
            // A null provider is written as null and comes back as null from readParcelable.
            parcel.writeParcelable(scannerProvider, flags)
            parcel.writeInt(if (isNfcEnabled) 1 else 0)
            parcel.writeInt(if (isPaymentContext) 1 else 0)
        }

        /**
         * Returns null without opening anything when no scanner provider was supplied.
         */
        fun openCardScanner(fragment: Fragment): CardScanner.CardScanResult? =
            scannerProvider?.openCardScanner(fragment)

        companion object CREATOR : Parcelable.Creator<OnlyBind> {
            override fun createFromParcel(parcel: Parcel): OnlyBind = OnlyBind(
                verifyCardId = parcel.readString(),
                scannerProvider = parcel.readParcelable(OnlyBind::class.java.classLoader),
                isNfcEnabled = parcel.readInt() != 0,
                isPaymentContext = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<OnlyBind?> = arrayOfNulls(size)
        }
    }

    companion object PreselectMatcher {

        /**
         * True only for PreselectBindAndPay; BindAndPay and OnlyBind give false.
         */
        fun isPreselectBindAndPay(bindType: BindType): Boolean =
            bindType is PreselectBindAndPay
    }
}
