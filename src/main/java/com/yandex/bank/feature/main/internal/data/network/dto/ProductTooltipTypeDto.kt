/*
 * Lists the tooltip kinds the network layer tells apart: QR payment or unknown.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

internal enum class ProductTooltipTypeDto {
    QR_PAYMENT,
    UNKNOWN
}
