/*
 * Request body for saving an auto top-up: agreement_id and params are required, while autotopup_id
 * and autofund may be null or absent.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SaveAutoTopupRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "autotopup_id") val autoTopupId: String?,
    @Json(name = "params") val params: AutoTopupParamsDto,
    @Json(name = "autofund") val autoFundData: AutoFundDto?
)
