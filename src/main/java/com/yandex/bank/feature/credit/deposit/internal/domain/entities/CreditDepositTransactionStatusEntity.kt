/*
 * Domain view of a credit deposit transaction: its status, display title, optional description and
 * an optional URL for the 3-D Secure step.
 */
package com.yandex.bank.feature.credit.deposit.internal.domain.entities

import com.yandex.bank.core.utils.text.Text

data class CreditDepositTransactionStatusEntity(
    val transactionId: String,
    val agreementId: String,
    val status: Status,
    val title: Text,
    val description: Text?,
    val url3ds: String?,
) {
    enum class Status {
        PENDING,
        REQUIRED_3DS,
        FINISHED,
        FAILED
    }
}
