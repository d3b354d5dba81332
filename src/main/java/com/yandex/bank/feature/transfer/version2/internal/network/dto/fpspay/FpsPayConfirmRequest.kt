/*
 * Confirmation body pairing an agreement id, sent as publicAgreementId, with a token intent id;
 * both are required.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FpsPayConfirmRequest(
    @Json(name = "publicAgreementId")
    val agreementId: String,
    @Json(name = "tokenIntentId")
    val tokenIntentId: String,
)
