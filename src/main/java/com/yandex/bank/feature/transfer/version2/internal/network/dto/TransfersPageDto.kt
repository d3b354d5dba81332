/*
 * Holds a transfers page response read by a generated Moshi adapter: agreements and their sheet
 * title are required, while the default money value and the page title may be null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
internal data class TransfersPageDto(
    @Json(name = "agreements") val agreements: List<AgreementInfoDto>,
    @Json(name = "agreements_sheet_title") val agreementsBottomSheetTitle: String,
    @Json(name = "default_money_value") val defaultMoneyValue: Money?,
    @Json(name = "title") val title: String?
)
