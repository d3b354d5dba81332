/*
 * Lists seven scenario constants: PIN entry, setup, change, biometry toggling, recovery and
 * reissue.
 */
package com.yandex.bank.feature.pin.api.entities

enum class PinScenario {
    ENTER_PIN,
    SETUP_PIN,
    CHANGE_PIN,
    ENABLE_BIOMETRY,
    DISABLE_BIOMETRY,
    FORGOT_PIN,
    REISSUE_PIN
}
