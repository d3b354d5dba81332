/*
 * Three constants, including NONE, carried by StartSessionState.ReissueAction.
 */
package com.yandex.bank.feature.pin.api.entities

enum class ReissueActionType {
    NONE,
    SETUP_PIN,
    TOO_MANY_ATTEMPTS
}
