/*
 * Holds two required strings, read from the JSON keys application_id and action.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitCreateApplicationResponse(
    @Json(name = "application_id")
    val applicationId: String,
    @Json(name = "action")
    val action: String,
)
