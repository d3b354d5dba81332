/*
 * Holds one transfer agreement read from the network: an id, a title, optional texts and image, a
 * list of buttons, an optional prerequisite and optional suggestions.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Only id, title and buttons are non-null, so JSON without them is rejected. Every other property
 * may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class AgreementInfoDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "agreement_sheet_description") val agreementSheetDescription: String?,
    @Json(name = "image") val themedImage: Themes<String>?,
    @Json(name = "buttons") val buttons: List<TransferButtonDto>,
    @Json(name = "prerequisite") val prerequisite: AgreementPrerequisiteDto?,
    @Json(name = "suggests") val suggests: List<SuggestDto>?
)
