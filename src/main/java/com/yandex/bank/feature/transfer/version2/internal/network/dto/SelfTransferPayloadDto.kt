/*
 * Holds a self transfer target: its agreement id, a title, an optional description and an image
 * per theme, each mapped to the JSON key in its annotation.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Themes
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
public data class SelfTransferPayloadDto(
  @Json(name = "target_agreement_id") val targetAgreementId: String,
  @Json(name = "title") val title: String,
  @Json(name = "description") val description: String?,
  @Json(name = "image") val themedImage: Themes<String>,
)
