/*
 * Parcelable screen parameters for the transfer main screen: a required direction, plus an
 * agreement id, a subject and a scenario, each of which may be null.
 */
package com.yandex.bank.feature.transfer.version2.api

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferMainScreenArguments(
    val direction: TransferDirection,
    val agreementId: String?,
    val subject: TransferSubject?,
    val scenario: Scenario?,
) : ScreenParams {
    enum class Scenario {
        PHONE,
        SELF,
        SAVER,
        REQUISITES,
        MOBILE_PAYMENT;
    }
}
