/*
 * Enumerates four QR camera type constants, including NOT_IMPLEMENTED.
 */
package com.yandex.bank.sdk.qr.api

internal enum class QrCameraType {
    ZXING,
    GMS,
    HMS,
    NOT_IMPLEMENTED,
}
