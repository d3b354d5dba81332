/*
 * Body for the deposit personal-terms call, mapping agreementId to the snake_case JSON key
 * agreement_id.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DepositPersonalTermsRequest(
    @Json(name = "agreement_id")
    val agreementId: String
)
