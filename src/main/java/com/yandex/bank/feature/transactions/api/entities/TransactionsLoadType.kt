/*
 * Names the three kinds of transactions load: initial, refresh and next page.
 */
package com.yandex.bank.feature.transactions.api.entities

internal enum class TransactionsLoadType {
    INITIAL,
    REFRESH,
    NEXT_PAGE,
}
