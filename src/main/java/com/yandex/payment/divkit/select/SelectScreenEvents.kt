/*
 * Defines the events a select screen can emit, each event class carrying only the values its
 * handler needs. Two CVV events can also travel in a Parcel: each one writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order.
 */
package com.yandex.payment.divkit.select

import android.os.Parcel
import android.os.Parcelable
import com.yandex.payment.common.sbp.SbpOperation
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import java.math.BigDecimal

internal sealed class SelectScreenEvents {

    object Dismiss : SelectScreenEvents()
    object Confirm : SelectScreenEvents()
    class Amount(val amount: BigDecimal) : SelectScreenEvents()
    class OpenBrowser(val url: String) : SelectScreenEvents()
    class OpenUrl(val url: String) : SelectScreenEvents()
    class ShowDialog(val title: Int, val description: Int) : SelectScreenEvents()
    class SbpChallenge(val challengeInfo: SbpChallengeInfo, val sbpToken: PaymentMethod.SbpToken): SelectScreenEvents()
    class SbpSelected(val sbpOperation: SbpOperation, val backButtonEnabled: Boolean, val selectedBankScheme: String? = null) : SelectScreenEvents()
    class BackButton(val backButtonEnabled: Boolean) : SelectScreenEvents()

    sealed class OpenCvv : SelectScreenEvents() {
        /**
         * Fields are written as digits, cardSystem, cardSuffix, and createFromParcel reads them in
         * that same order; changing one side alone would shift every value.
         */
        class Challenge(val digits: Int, val cardSystem: String, val cardSuffix: String) : OpenCvv(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(digits)
                out.writeString(cardSystem)
                out.writeString(cardSuffix)
            }

            class ChallengeCreator : Parcelable.Creator<Challenge> {
                override fun createFromParcel(parcel: Parcel) =
                    Challenge(
                        digits = parcel.readInt(),
                        cardSystem = parcel.readString()!!,
                        cardSuffix = parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<Challenge>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Challenge> = ChallengeCreator()
            }
        }

        class ForceCvv(val card: PaymentMethod.Card) : OpenCvv(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(card, flags)
            }

            class ForceCvvCreator : Parcelable.Creator<ForceCvv> {
                override fun createFromParcel(parcel: Parcel) =
                    ForceCvv(
                        card = parcel.readParcelable<PaymentMethod.Card>(ForceCvv::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<ForceCvv>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ForceCvv> = ForceCvvCreator()
            }
        }
    }
}
