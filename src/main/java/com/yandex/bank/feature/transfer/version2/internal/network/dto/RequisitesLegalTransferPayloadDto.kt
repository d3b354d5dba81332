/*
 * Models a JSON object with one required key, validation, which holds the requisites fields for a
 * legal transfer.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class RequisitesLegalTransferPayloadDto(
    @Json(name = "validation")
    val validation: RequisitesLegalTransferFieldsDto
)
