/*
 * Four PIN state constants in the internal domain layer: NORMAL, ERROR, LOADING and SUCCESS.
 */
package com.yandex.bank.feature.pin.internal.domain

enum class PinState {
    NORMAL,
    ERROR,
    LOADING,
    SUCCESS
}
