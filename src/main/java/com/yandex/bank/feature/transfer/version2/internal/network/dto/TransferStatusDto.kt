/*
 * Lists the five states a transfer DTO can report, including UNKNOWN.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

internal enum class TransferStatusDto {
    PROCESSING,

    FAILED,

    SUCCESS,

    ACCEPTED,

    UNKNOWN,
}
