/*
 * Lists the card product kinds, with UNKNOWN as a catch-all entry.
 */
package com.yandex.bank.feature.card.internal.network.dto

internal enum class CardProductType {
    WALLET,
    PRO,
    CREDIT_LIMIT,
    SPLIT,
    UNKNOWN;

    companion object
}
