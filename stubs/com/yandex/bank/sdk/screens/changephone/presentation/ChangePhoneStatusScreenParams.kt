// Stand-in for the bank SDK's phone change status screen parameters (missing from this checkout;
// RegistrationFeature opens that screen with them).
package com.yandex.bank.sdk.screens.changephone.presentation

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePhoneStatusScreenParams(
    val applicationId: String,
    val forceInitialScreenOnResult: Boolean,
    val shouldUpdateStatusWithChallenge: Boolean,
    val status: Status
) : ScreenParams {

    enum class Status {
        PROCESSING,
        SUCCESS,
        FAILED
    }
}
