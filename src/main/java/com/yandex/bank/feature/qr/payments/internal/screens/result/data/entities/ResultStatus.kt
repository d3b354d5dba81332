/*
 * Enumerates five result states, PROCESSING through ERROR, carrying no data.
 */
package com.yandex.bank.feature.qr.payments.internal.screens.result.data.entities

internal enum class ResultStatus {
    PROCESSING,
    FAILED,
    SUCCESS,
    TIMEOUT,
    ERROR
}
