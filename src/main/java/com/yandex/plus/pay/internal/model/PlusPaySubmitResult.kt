/*
 * Outcome of a payment submit: invoice id, status and an optional status code.
 */
package com.yandex.plus.pay.internal.model

data class PlusPaySubmitResult(
    val invoiceId: String,
    val status: Status,
    val statusCode: String?
) {
    enum class Status {
        SUCCESS, FAIL, UNKNOWN
    }
}
