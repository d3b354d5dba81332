package com.yandex.bank.feature.transactions.impl.data.network.dto

import Bb.c_2
import Bb.d_2

/**
 * transaction_id must match the key used by TransactionRequestJsonAdapter.
 */
@d_2(generateAdapter = true)
data class TransactionRequest(
    @c_2(name = "transaction_id")
    val transactionId: String
)
