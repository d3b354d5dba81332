/*
 * Names the two shimmer placeholder lengths, short and full, for the transactions list.
 */
package com.yandex.bank.feature.transactions.impl.ui.screens.feed

internal enum class TransactionsListShimmerType {
    SHORT, FULL
}
