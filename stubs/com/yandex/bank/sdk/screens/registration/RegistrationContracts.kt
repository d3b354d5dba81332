// Stand-ins for the bank SDK's registration back end and screen factory (missing from this
// checkout; screens.ScreenFactory, repository.RegistrationRepository and
// onboarding.OnboardingRepository to RegistrationFeature): the screens of the registration flow
// are made from their parameters; applications are polled on the server, and the server says which
// deeplinks follow a registration.
package com.yandex.bank.sdk.screens.registration

import com.yandex.bank.core.navigation.cicerone.OpenScreenRequirement
import com.yandex.bank.core.navigation.cicerone.Screen
import com.yandex.bank.core.navigation.cicerone.androidx.FragmentScreen
import com.yandex.bank.sdk.common.entities.ApplicationStatusEntity
import com.yandex.bank.sdk.common.repositiories.applications.poller.PollerConfig
import com.yandex.bank.sdk.screens.changephone.presentation.ChangePhoneStatusScreenParams
import com.yandex.bank.sdk.screens.registration.applicationstatus.presentation.RegistrationApplicationStatusScreenParams
import com.yandex.bank.sdk.screens.registration.codeconfirmation.presentation.CodeConfirmationParams
import com.yandex.bank.sdk.screens.registration.phoneconfirmation.presentation.PhoneConfirmationParams

interface ScreenFactory {

    fun createPhoneConfirmationScreen(params: PhoneConfirmationParams): FragmentScreen

    fun createCodeConfirmationScreen(params: CodeConfirmationParams, requirements: OpenScreenRequirement): Screen

    fun createChangePhoneStatusScreen(params: ChangePhoneStatusScreenParams): Screen

    fun createApplicationStatusScreen(params: RegistrationApplicationStatusScreenParams): Screen
}

interface RegistrationRepository {

    /** Asks for the application's status until it is decided or [config] runs out of attempts. */
    suspend fun pollApplicationStatus(applicationId: String, config: PollerConfig): ApplicationStatusEntity
}

interface OnboardingRepository {

    /** The server's list of deeplinks to open after a registration. */
    class RegistrationNext(val data: List<String>)

    suspend fun fetchRegistrationNext(
        registrationDeeplink: String,
        originDeeplink: String,
        actionAfterRegistration: String
    ): Result<RegistrationNext>
}
