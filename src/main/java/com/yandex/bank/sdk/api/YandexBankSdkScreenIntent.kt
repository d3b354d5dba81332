/*
 * Closed set of screens the SDK can be asked to open. Fixed screens are argument-free objects.
 * Screens needing arguments are Parcelable data classes, so they can travel in a Bundle or Intent.
 */
package com.yandex.bank.sdk.api

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed class YandexBankSdkScreenIntent {

    object Balance : YandexBankSdkScreenIntent()

    object Cards : YandexBankSdkScreenIntent()

    object Create : YandexBankSdkScreenIntent()

    object CreditLimit : YandexBankSdkScreenIntent()

    object Dashboard : YandexBankSdkScreenIntent()

    object Settings : YandexBankSdkScreenIntent()

    @Parcelize
    data class App(val hasUid: Boolean) : YandexBankSdkScreenIntent(), Parcelable

    @Parcelize
    data class Deeplink(val deeplink: com.yandex.bank.feature.deeplink.api.Deeplink) : YandexBankSdkScreenIntent(), Parcelable

    @Parcelize
    data class CreateRebindPaymentMethodScreen(val paymentMethodId: String) : YandexBankSdkScreenIntent(), Parcelable

    @Parcelize
    data class DepositMoney(
        val amount: DepositAmount? = null
    ) : YandexBankSdkScreenIntent(), Parcelable

    /**
     * This class does not extend YandexBankSdkScreenIntent; here it only serves as the optional
     * payload of DepositMoney, whose amount defaults to null.
     */
    @Parcelize
    data class DepositAmount(
        val currencyCode: String,
        val amount: BigDecimal,
        val depositType: DepositType,
        val suppressTopupNotice: Boolean
    ): Parcelable
}
