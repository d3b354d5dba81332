/*
 * Screen parameters that carry the onboarding scenario, which defaults to EXIT when none is given.
 */
package com.yandex.bank.feature.nfc.api.onboarding

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class NfcOnboardingScreenParams(
    val onboardingScenario: NfcOnboardingScenario = NfcOnboardingScenario.EXIT,
) : ScreenParams
