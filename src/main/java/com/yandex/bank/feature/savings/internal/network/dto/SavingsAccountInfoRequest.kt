/*
 * Request body asking for the savings account details for one agreement_id.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class SavingsAccountInfoRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
)
