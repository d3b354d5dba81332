/*
 * A parcelable choice between an in-app store payment and a native card payment, each mapped to a
 * fixed payment-method value; only the card variant carries a payment method id, which may be
 * null.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import payment.PlusPayPaymentMethod as SettingPayload

internal sealed class PlusPayPaymentType : Parcelable {

    abstract val paymentSystem: SettingPayload

    @Parcelize
    object InApp : PlusPayPaymentType() {

        /**
         * A constant, so it is left out of the parcel.
         */
        @IgnoredOnParcel
        override val paymentSystem = SettingPayload.GOOGLE_PLAY
    }

    @Parcelize
    data class Native(val paymentMethodId: String?) : PlusPayPaymentType() {
        override val paymentSystem = SettingPayload.CARD
    }
}
