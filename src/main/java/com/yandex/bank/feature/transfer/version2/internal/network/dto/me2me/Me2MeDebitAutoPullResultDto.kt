/*
 * Response body carrying one required description string, read and written through Moshi.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Me2MeDebitAutoPullResultDto(
    @Json(name = "description") val description: String
)
