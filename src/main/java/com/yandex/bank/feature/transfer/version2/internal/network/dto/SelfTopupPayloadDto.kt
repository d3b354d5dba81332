/*
 * Holds a self top-up payload read from JSON: a source agreement id, a title, an optional
 * description and a themed image under the key "image".
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class SelfTopupPayloadDto(
    @Json(name = "source_agreement_id")
    val sourceAgreementId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "image")
    val themedImage: Themes<String>,
)
