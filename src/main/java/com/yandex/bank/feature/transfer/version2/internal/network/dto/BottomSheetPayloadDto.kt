/*
 * Content for a bottom sheet: a required title and item list, plus optional buttons read from the
 * JSON key buttons.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.AdditionalButtonDto

/**
 * items must be present but may be an empty list.
 */
@JsonClass(generateAdapter = true)
internal data class BottomSheetPayloadDto(
    @Json(name = "title") val title: String,
    @Json(name = "items") val items: List<TransferSheetItemDto>,
    @Json(name = "buttons") val additionalButtons: List<AdditionalButtonDto>?
)
