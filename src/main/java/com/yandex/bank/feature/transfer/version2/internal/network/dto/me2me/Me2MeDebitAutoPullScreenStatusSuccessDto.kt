package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import Bb.c_2
import Bb.d_2

/**
 * Each entry in agreements is a Me2MeDebitAutoPullScreenData, whose three fields are all non-null.
 */
@d_2(generateAdapter = true)
data class Me2MeDebitAutoPullScreenStatusSuccessDto(
    @c_2(name = "agreements_sheet_title") val agreementsSheetTitle: String,
    @c_2(name = "agreements") val agreements: List<Me2MeDebitAutoPullScreenData>
)
