/*
 * Screen request body: bank_id is required, while agreement_id may be null or absent.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Me2MeDebitAutoPullScreenRequest(
    @Json(name = "bank_id") val bankId: String,
    @Json(name = "agreement_id") val agreementId: String?
)
