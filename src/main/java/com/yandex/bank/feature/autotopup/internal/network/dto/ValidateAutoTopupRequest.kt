/*
 * Pairs a required agreement id with draft parameters whose JSON key is "params" rather than the
 * property name.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ValidateAutoTopupRequest(
    @Json(name = "agreement_id")
    val agreementId: String,

    @Json(name = "params")
    val draft: DraftAutoTopupParamsDto
)
