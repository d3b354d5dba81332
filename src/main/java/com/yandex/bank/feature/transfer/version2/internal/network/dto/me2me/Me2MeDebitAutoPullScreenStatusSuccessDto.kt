/*
 * Status-success response: a title for the agreements sheet plus the list of auto-pull screen
 * entries, each decoded as Me2MeDebitAutoPullScreenData.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Me2MeDebitAutoPullScreenStatusSuccessDto(
    @Json(name = "agreements_sheet_title") val agreementsSheetTitle: String,
    @Json(name = "agreements") val agreements: List<Me2MeDebitAutoPullScreenData>
)
