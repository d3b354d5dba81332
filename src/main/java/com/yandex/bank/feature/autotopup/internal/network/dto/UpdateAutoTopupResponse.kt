/*
 * Response body carrying only the required autotopup_id string; Moshi generates its adapter.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateAutoTopupResponse(
    @Json(name = "autotopup_id")
    val autoTopupId: String
)
