/*
 * Lists the product kinds that network data for the main feature can report.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

internal enum class ProductTypeDto {
    WALLET,
    CREDIT_LIMIT,
    PRO,
    PROMO,
    OTHER
}
