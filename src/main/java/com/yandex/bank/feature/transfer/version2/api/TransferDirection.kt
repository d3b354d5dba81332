/*
 * One of two directions passed in TransferMainScreenArguments.
 */
package com.yandex.bank.feature.transfer.version2.api

enum class TransferDirection {
    TRANSFER,
    TOPUP
}
