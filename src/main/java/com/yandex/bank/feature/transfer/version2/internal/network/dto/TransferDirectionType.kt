/*
 * A two-valued enum, TRANSFER or TOPUP, with no properties or behavior of its own.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

enum class TransferDirectionType {

    TRANSFER,
    TOPUP
}
