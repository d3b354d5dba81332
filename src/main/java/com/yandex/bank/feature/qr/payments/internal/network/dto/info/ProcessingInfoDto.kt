/*
 * Holds a required title and an optional description, read from the JSON keys of the same names.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ProcessingInfoDto(
  @Json(name = "title") val title: String,
  @Json(name = "description") val description: String?,
)
