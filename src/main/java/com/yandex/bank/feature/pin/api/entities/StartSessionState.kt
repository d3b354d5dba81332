/*
 * Models each state of starting a session as one closed, sealed hierarchy, so a when over it can
 * cover every case without an else branch. Every state exposes applications, which defaults to an
 * empty list; only ApplicationStatusCheck and Ok override it with a list of their own. States
 * without data are singleton objects, and states with a payload are mostly data classes.
 */
package com.yandex.bank.feature.pin.api.entities

import androidx.annotation.Keep
import com.yandex.bank.sdk.common.entities.ApplicationEntity

@Keep
sealed class StartSessionState(open val applications: List<ApplicationEntity> = emptyList()) {
    object Initial : StartSessionState()
    object Cancelled : StartSessionState()

    data class ApplicationStatusCheck(
        override val applications: List<ApplicationEntity>
    ) : StartSessionState()

    data class Error(
        val t: Throwable
    ) : StartSessionState()

    data class Ok(
        override val applications: List<ApplicationEntity>,
        val startLandingUrl: String?,
    ) : StartSessionState()

    data class BankRegistration(
        val product: ProductEntity,
        val startLandingUrl: String
    ) : StartSessionState()

    data class OpenProduct(
        val product: ProductEntity,
        val startLandingUrl: String
    ) : StartSessionState()

    data class Support(
        val supportUrl: String = ""
    ) : StartSessionState()

    object Completed : StartSessionState()

    object Processing : StartSessionState()

    data class DeeplinkError(val deeplink: String?) : StartSessionState()

    data class SmsAuthorization(val trackId: String) : StartSessionState()

    /**
     * ReissueAction is a plain class, so two instances with the same action are not equal.
     */
    class ReissueAction(val action: ReissueActionType) : StartSessionState()

    data class PinTokenRetry(val pinAttemptsLeft: Int) : StartSessionState()

    object Ready : StartSessionState()
}
