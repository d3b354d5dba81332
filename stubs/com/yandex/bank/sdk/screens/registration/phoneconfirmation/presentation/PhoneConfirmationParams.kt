// Stand-in for the bank SDK's phone confirmation screen parameters (missing from this checkout;
// RegistrationFeature opens that screen with them): for which product the user registers, in which
// operation, and what the screen shows.
package com.yandex.bank.sdk.screens.registration.phoneconfirmation.presentation

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.sdk.api.entities.YandexBankProduct
import com.yandex.bank.sdk.api.pro.entities.RegistrationType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneConfirmationParams(
    val product: YandexBankProduct,
    val additionalRegistrationParams: Map<String, String>,
    val ongoingOperation: RegistrationType.OngoingOperation,
    val showTopUpHeader: Boolean,
    val showAgreement: Boolean = true,
    val registrationDeeplink: String?
) : ScreenParams
