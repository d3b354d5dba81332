/*
 * Holds the single required id string read from the create response.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateAutoTopupResponse(
    @Json(name = "autotopup_id")
    val autoTopupId: String
)
