/*
 * Carries a chosen purchase option and a purchase session UUID across a Parcel, writing the option
 * in its own parcel form first and the UUID as a Serializable after it.
 */
package com.yandex.plus.pay.api.config

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.model.PlusPayOffers
import java.util.UUID

public data class PlusPayPaymentParams(
    public val purchaseOption: PlusPayOffers.PlusPayOffer.PurchaseOption,
    public val purchaseSessionId: UUID,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        purchaseOption.writeToParcel(out, flags)
        writeSerializable(purchaseSessionId)
    }

    /**
     * Covers the untyped readSerializable call, which newer Android APIs deprecate.
     */
    @Suppress("DEPRECATION")
    public companion object {
        /**
         * Android looks up a static field named CREATOR, which JvmField exposes.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<PlusPayPaymentParams> = object : Parcelable.Creator<PlusPayPaymentParams> {

            // Reads the fields in the order writeToParcel wrote them; swapping them would misread
            // the stream.
            override fun createFromParcel(source: Parcel): PlusPayPaymentParams = with(source) {
                PlusPayPaymentParams(
                    purchaseOption = PlusPayOffers.PlusPayOffer.PurchaseOption.CREATOR.createFromParcel(source),
                    purchaseSessionId = readSerializable() as UUID,
                )
            }

            override fun newArray(size: Int): Array<PlusPayPaymentParams?> =
                arrayOfNulls(size)
        }
    }
}
