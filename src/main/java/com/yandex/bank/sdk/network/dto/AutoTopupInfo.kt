/*
 * Auto top-up state: status must be present and non-null, while action may be missing.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoTopupInfo(
    @Json(name = "status")
    val status: AutoTopupStatus,

    @Json(name = "action")
    val action: String?
)
