/*
 * Enrollment screen payload made of a page header, title and description texts, a themed image
 * string, a button with an optional caption, and the agreement items read through
 * AgreementSheetItemDto. Only buttonDescription is declared nullable, so all other fields are
 * required, including agreements and the agreements_sheet_title string.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@JsonClass(generateAdapter = true)
internal data class FpsPayEnrollDto(
    @Json(name = "header")
    val header: PageHeaderDto,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: Themes<String>,
    @Json(name = "agreements_sheet_title")
    val agreementsSheetTitle: String,
    @Json(name = "button")
    val button: ActionButtonDto,
    @Json(name = "button_description")
    val buttonDescription: String?,
    @Json(name = "agreements")
    val agreements: List<AgreementSheetItemDto>,
)
