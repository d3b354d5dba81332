/*
 * Request body naming an agreement_id and the list of DecisionsRequest entries sent for it; both
 * are required.
 */
package com.yandex.bank.feature.cashback.impl.dto.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MakeCashbackPromoDecisionRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "decisions")
    val decisions: List<DecisionsRequest>
)
