/*
 * Request body for updating an auto-top-up by id, carrying its status and AutoTopupParamsDto.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateAutoTopupRequestV2(
    @Json(name = "autotopup_id") val autoTopupId: String,
    @Json(name = "status") val status: AutoTopupStatus,
    @Json(name = "params") val params: AutoTopupParamsDto
)
