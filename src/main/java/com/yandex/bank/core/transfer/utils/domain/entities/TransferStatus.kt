/*
 * Lists the five outcome states a transfer can report.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

enum class TransferStatus {
    SUCCESS,
    PROCESSING,
    FAILED,
    TIMEOUT,
    ERROR
}
