// Stand-in for the bank SDK's application status screen parameters (missing from this checkout;
// RegistrationFeature opens that screen with them): waiting for an application to be decided, or
// opening a product.
package com.yandex.bank.sdk.screens.registration.applicationstatus.presentation

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.sdk.api.entities.YandexBankProduct
import com.yandex.bank.sdk.api.pro.entities.RegistrationType
import kotlinx.parcelize.Parcelize

sealed class RegistrationApplicationStatusScreenParams : ScreenParams {

    @Parcelize
    data class StatusPolling(
        val applicationId: String,
        val type: RegistrationType.OngoingOperation,
        val product: YandexBankProduct,
        val registrationDeeplink: String?
    ) : RegistrationApplicationStatusScreenParams()

    @Parcelize
    data class OpenProduct(
        val product: YandexBankProduct,
        val additionalParams: Map<String, String>,
        val registrationDeeplink: String
    ) : RegistrationApplicationStatusScreenParams()
}
