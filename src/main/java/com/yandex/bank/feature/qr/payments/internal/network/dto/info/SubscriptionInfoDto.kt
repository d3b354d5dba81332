/*
 * Holds subscription details read from JSON under the Json-annotated keys: title, description and
 * logo are required strings. The themed logo, agreements sheet title and agreements list may be
 * absent or null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.yandex.bank.feature.qr.payments.internal.network.dto.list.AgreementDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class SubscriptionInfoDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "logo")
    val logo: String,
    @Json(name = "themed_logo")
    val themedLogo: Themes<String>?,
    @Json(name = "agreements_sheet_title")
    val agreementsSheetTitle: String?,
    @Json(name = "agreements")
    val agreements: List<AgreementDto>?
)
