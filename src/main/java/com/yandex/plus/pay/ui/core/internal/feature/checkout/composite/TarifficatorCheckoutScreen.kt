/*
 * Defines the checkout screen states that can be saved to and restored from a Parcel: Loading,
 * Exit and Error are parcelized singletons, and Main carries the offer, payment params, and an
 * optional payment type and mailing agreement. Main writes its four fields by hand, and its
 * creator reads them back in the same order.
 */
package com.yandex.plus.pay.ui.core.internal.feature.checkout.composite

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.config.TarifficatorPaymentParams
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails
import com.yandex.plus.pay.internal.model.PlusPayMailingAdsAgreement
import com.yandex.plus.pay.ui.core.api.feature.payment.PlusPayPaymentType
import kotlinx.parcelize.Parcelize

internal sealed interface TarifficatorCheckoutScreen : Parcelable {

    @Parcelize
    object Loading : TarifficatorCheckoutScreen

    data class Main(
        val offerDetails: PlusPayCompositeOfferDetails,
        val paymentParams: TarifficatorPaymentParams,
        val paymentType: PlusPayPaymentType?,
        val agreements: PlusPayMailingAdsAgreement?,
    ) : TarifficatorCheckoutScreen {

        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel, because each read
         * consumes the next value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(offerDetails, flags)
            out.writeParcelable(paymentParams, flags)
            out.writeParcelable(paymentType, flags)
            out.writeParcelable(agreements, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Main> = MainCreator()
        }

        class MainCreator : Parcelable.Creator<Main> {

            /**
             * The !! throws if the offer or payment params were written as null; paymentType and
             * agreements may come back null.
             */
            override fun createFromParcel(parcel: Parcel) = Main(
                offerDetails = parcel.readParcelable<PlusPayCompositeOfferDetails>(
                    Main::class.java.classLoader
                )!!,
                paymentParams = parcel.readParcelable<TarifficatorPaymentParams>(
                    Main::class.java.classLoader
                )!!,
                paymentType = parcel.readParcelable<PlusPayPaymentType>(
                    Main::class.java.classLoader
                ),
                agreements = parcel.readParcelable<PlusPayMailingAdsAgreement>(
                    Main::class.java.classLoader
                ),
            )

            override fun newArray(size: Int): Array<Main?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    object Exit : TarifficatorCheckoutScreen

    @Parcelize
    object Error : TarifficatorCheckoutScreen
}
