/*
 * Request body that names, by its agreement_id key, the savings agreement to be closed.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SavingsAccountClosingRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
)
