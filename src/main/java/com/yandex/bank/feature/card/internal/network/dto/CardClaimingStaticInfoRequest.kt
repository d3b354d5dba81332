/*
 * Request body carrying one agreement identifier, sent under the JSON key agreement_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardClaimingStaticInfoRequest(
    @Json(name = "agreement_id")
    val agreementId: String
)
