/*
 * Request body pairing an agreement id with AutoTopupParamsDto, mapped to snake_case JSON keys by
 * Moshi.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateAutoTopupRequestV2(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "params") val params: AutoTopupParamsDto
)
