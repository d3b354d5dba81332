/*
 * Holds one credit deposit transaction's state as read from JSON: two identifiers, a status, a
 * display title, and an optional description and url3ds.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreditDepositTransactionStatusResponse(
    @param:Json(name = "transaction_id") val transactionId: String,
    @param:Json(name = "agreement_id") val agreementId: String,
    @param:Json(name = "status") val status: Status,
    @param:Json(name = "title") val title: String,
    @param:Json(name = "description") val description: String?,
    @param:Json(name = "url_3ds") val url3ds: String?
) {
    /**
     * No constant carries a Json name, so the status string in the JSON must match a constant name
     * exactly, for example "REQUIRED_3DS".
     */
    enum class Status {
        PENDING,
        REQUIRED_3DS,
        FINISHED,
        FAILED
    }
}
