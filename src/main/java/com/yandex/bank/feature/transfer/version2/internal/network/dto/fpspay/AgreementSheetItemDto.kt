/*
 * One agreement row for a sheet: id, title and description are required strings read from JSON,
 * while image may be null or absent.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.AgreementImageDto

@JsonClass(generateAdapter = true)
internal data class AgreementSheetItemDto(
    @Json(name = "id")
    val agreementId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: AgreementImageDto?,
)
