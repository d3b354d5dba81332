/*
 * Moshi-serialised request body for the status screen, sending additionalParams under the JSON key
 * additional_data next to target.
 */
package com.yandex.bank.feature.status.screen.internal.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StatusScreenRequest(
    @Json(name = "target")
    val target: String,

    @Json(name = "additional_data")
    val additionalParams: Map<String, String?>?,
)
