/*
 * JSON body with a single required field, agreementId, stored under the key agreement_id.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PromosRequest(
    @Json(name = "agreement_id")
    val agreementId: String
)
