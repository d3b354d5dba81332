/*
 * Request body for reading settings, with one nullable agreement_id field.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetSettingRequest(
    @Json(name = "agreement_id")
    val agreementId: String?,
)
