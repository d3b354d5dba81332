/*
 * Enum with two constants, BACK and FRONT, naming a camera lens.
 */
package com.yandex.bank.feature.kyc.internal.screens.photo.helpers

internal enum class CameraLens {
    BACK,
    FRONT,
}
